/*
 * Holds one CallEvents value so the broadcaster can pass the same object to onCallEvent on each
 * registered callback during a broadcast.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.setup.CallEvents;

final class CallEventsAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final CallEvents events;

	CallEventsAction(CallEventBroadcaster owner, CallEvents event) {
		broadcaster = owner;
		this.events = event;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onCallEvent(events);
	}
}
