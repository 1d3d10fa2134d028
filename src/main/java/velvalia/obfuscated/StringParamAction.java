/*
 * Holds one message string and replays it through onNotify on each registered VoIP callback during
 * a CallEventBroadcaster broadcast.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class StringParamAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final String param;

	StringParamAction(CallEventBroadcaster owner, String msg) {
		broadcaster = owner;
		this.param = msg;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onNotify(param);
	}
}
