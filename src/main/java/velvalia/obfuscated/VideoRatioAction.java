/*
 * Holds one VideoRatio value and passes the same object to onVideoRatioChanged on each registered
 * callback during a CallEventBroadcaster broadcast.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;

final class VideoRatioAction implements BroadcastAction {
	final CallEventBroadcaster broadcaster;
	final VideoRatio ratio;

	VideoRatioAction(CallEventBroadcaster owner, VideoRatio ratio) {
		broadcaster = owner;
		this.ratio = ratio;
	}

	@Override
	public final void dispatch(VoIPServiceCallback cb)
			throws RemoteException {
		cb.onVideoRatioChanged(ratio);
	}
}
