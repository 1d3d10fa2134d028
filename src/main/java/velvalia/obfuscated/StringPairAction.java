/*
 * Holds two strings and replays them through onPairReceived on each registered callback, keeping
 * the order given to CallEventBroadcaster.onPairReceived: call type first, then target.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class StringPairAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final String first;
	final String second;

	StringPairAction(CallEventBroadcaster owner, final String caller,
			final String callee) {
		broadcaster = owner;
		this.first = caller;
		this.second = callee;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onPairReceived(first, second);
	}
}
