/*
 * Same shape as the onCount action, but it replays its two ints to onUpdate; ProgressBroadcaster
 * passes the id as first and the value as second.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class IntPairProgressAltAction implements RecordCallbackNotifier {
	final ProgressBroadcaster broadcaster;
	final int first;
	final int second;

	IntPairProgressAltAction(ProgressBroadcaster owner, int first, int second) {
		broadcaster = owner;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void notifyCallback(ChatServiceCallback callback)
			throws RemoteException {
		callback.onUpdate(first, second);
	}
}
