/*
 * Fans each VoIP callback method out to the callbacks registered on the current CallManager
 * instance. Each override wraps its arguments in a BroadcastAction. The synchronized dispatch then
 * walks the RemoteCallbackList between beginBroadcast and finishBroadcast and runs the action on
 * each item.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.setup.CallEvents;

final class CallEventBroadcaster extends VoIPServiceCallbackStub {
	/**
	 * Synchronized because a RemoteCallbackList allows only one broadcast at a time, so a second
	 * concurrent beginBroadcast would throw.
	 */
	private synchronized void dispatch(BroadcastAction action) {
		// Reads the static instance, so events raised before a CallManager is constructed, or
		// after release() clears it, are dropped without notice.
		RemoteCallbackList callbacks = CallManager.instance == null ? null
				: CallManager.instance.callbacks;
		if (callbacks == null) {
			return;
		}
		int count = callbacks.beginBroadcast();
		for (int j = 0; j < count; j++) {
			try {
				// A RemoteException or RuntimeException from one callback is logged and the loop
				// moves on, so one dead or faulty client does not stop delivery to the rest.
				try {
					VoIPServiceCallback callback = (VoIPServiceCallback) callbacks
							.getBroadcastItem(j);
					action.dispatch(callback);
				} catch (RemoteException e) {
					Logger2.logException(CallManager.tag,
							e,
							"Caught RemoteException in broadcast");
				} catch (RuntimeException e) {
					Logger2.logException(CallManager.tag,
							e,
							"Caught RuntimeException in broadcast");
				}
			} catch (Throwable t) {
				callbacks.finishBroadcast();
				throw t;
			}
		}
		callbacks.finishBroadcast();
	}

	@Override
	public final void onConnected() {
		dispatch(new ConnectAction(this));
	}

	@Override
	public final void onVideoSizeChanged(int width, int height) {
		dispatch(new IntPairAction(this, width, height));
	}

	@Override
	public final void onDuration(long duration) {
		dispatch(new LongEventAction(this, duration));
	}

	@Override
	public final void onVideoRatioChanged(VideoRatio ratio) {
		dispatch(new VideoRatioAction(this, ratio));
	}

	@Override
	public final void onCallEvent(CallEvents event) {
		dispatch(new CallEventsAction(this, event));
	}

	@Override
	public final void onNotify(String msg) {
		dispatch(new StringParamAction(this, msg));
	}

	@Override
	public final void onKeyPressed(String caller, char key) {
		dispatch(new CharEventAction(this, caller, key));
	}

	@Override
	public final void onFaceRegion(String id, float left, float top,
			float right, float bottom) {
		dispatch(new FloatRectAction(this, id, left, top, right, bottom));
	}

	@Override
	public final void onFrameCaptured(String id, Bitmap bitmap, Rect rect) {
		dispatch(new BitmapRectAction(this, id, bitmap, rect));
	}

	@Override
	public final void onPairReceived(final String callType,
			final String callTarget) {
		dispatch(new StringPairAction(this, callType, callTarget));
	}

	@Override
	public final void onDisconnected() {
		dispatch(new DisconnectAction(this));
	}

	@Override
	public final void onRemoteStatus(final String state) {
		dispatch(new StringEventAction(this, state));
	}

	@Override
	public final void onPairChanged(final String caller, final String target) {
		dispatch(new StringPairAltAction(this, caller, target));
	}

	@Override
	public final void onReset() {
		dispatch(new ResetAction(this));
	}
}
