/*
 * Holds one long and replays it through onDuration on each registered VoIP callback when
 * CallEventBroadcaster runs the broadcast.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class LongEventAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final long duration;

	LongEventAction(CallEventBroadcaster owner, long duration) {
		broadcaster = owner;
		this.duration = duration;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onDuration(duration);
	}
}
