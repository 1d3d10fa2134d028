/*
 * Action with no arguments that makes each registered callback receive onConnected during a
 * broadcast.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class ConnectAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;

	ConnectAction(CallEventBroadcaster owner) {
		broadcaster = owner;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onConnected();
	}
}
