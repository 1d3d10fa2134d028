/*
 * Holds two strings and replays them in the order received through onPairChanged on each
 * registered callback when CallEventBroadcaster broadcasts.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class StringPairAltAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final String first;
	final String second;

	StringPairAltAction(CallEventBroadcaster owner, final String caller,
			final String callee) {
		broadcaster = owner;
		this.first = caller;
		this.second = callee;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onPairChanged(first, second);
	}
}
