package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Replays onCount with both captured ints, in their original order, to each chat callback.
 */
final class IntPairProgressAction implements RecordCallbackNotifier {
	final ProgressBroadcaster broadcaster;
	final int first;
	final int second;

	IntPairProgressAction(ProgressBroadcaster b, int paramInt1, int paramInt2) {
		broadcaster = b;
		this.first = paramInt1;
		this.second = paramInt2;
	}

	@Override
	public final void notifyCallback(ChatServiceCallback action)
			throws RemoteException {
		action.onCount(first, second);
	}
}
