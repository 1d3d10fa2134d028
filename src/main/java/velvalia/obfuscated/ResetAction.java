/*
 * Action with no arguments that makes each registered callback receive onReset during a broadcast.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class ResetAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;

	ResetAction(CallEventBroadcaster owner) {
		broadcaster = owner;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onReset();
	}
}
