/*
 * Holds one status string and replays it through onRemoteStatus on each registered callback;
 * CallManager.notifyString is one source of it.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class StringEventAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final String status;

	StringEventAction(CallEventBroadcaster owner, final String state) {
		broadcaster = owner;
		this.status = state;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onRemoteStatus(status);
	}
}
