/*
 * Wraps one frame-captured event, made of an id, a bitmap and a rectangle, so the broadcaster can
 * replay the same onFrameCaptured call on each registered callback in turn.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;

final class BitmapRectAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final String id;
	final Bitmap bitmap;
	final Rect rect;

	BitmapRectAction(CallEventBroadcaster owner, String id, Bitmap bitmap, Rect rect) {
		broadcaster = owner;
		this.id = id;
		this.bitmap = bitmap;
		this.rect = rect;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onFrameCaptured(id, bitmap, rect);
	}
}
