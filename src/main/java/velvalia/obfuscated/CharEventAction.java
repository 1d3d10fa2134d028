/*
 * Carries a caller id and one key character so the broadcaster can repeat onKeyPressed with both
 * values on each registered callback.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class CharEventAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final String id;
	final char key;

	CharEventAction(CallEventBroadcaster owner, String caller, char key) {
		broadcaster = owner;
		this.id = caller;
		this.key = key;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onKeyPressed(id, key);
	}
}
