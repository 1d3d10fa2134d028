/*
 * Stores two ints and passes them to onVideoSizeChanged on each callback, first as width and
 * second as height, the order CallEventBroadcaster supplies.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class IntPairAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final int first;
	final int second;

	IntPairAction(CallEventBroadcaster owner, int width, int height) {
		broadcaster = owner;
		this.first = width;
		this.second = height;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onVideoSizeChanged(first, second);
	}
}
