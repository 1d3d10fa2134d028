/*
 * Action with no arguments that makes each registered callback receive onDisconnected during a
 * broadcast.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class DisconnectAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;

	DisconnectAction(CallEventBroadcaster owner) {
		broadcaster = owner;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onDisconnected();
	}
}
