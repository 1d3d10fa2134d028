/*
 * Stores an id and four float edges so the broadcaster can replay onFaceRegion with the same
 * values, in left, top, right, bottom order, on each registered callback.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class FloatRectAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final String id;
	final float left;
	final float top;
	final float right;
	final float bottom;

	FloatRectAction(CallEventBroadcaster owner, String id, float left, float top,
			float right, float bottom) {
		broadcaster = owner;
		this.id = id;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onFaceRegion(id, left, top, right, bottom);
	}
}
