// Stand-in for the ECSDK's camera capture (VideoCaptureAndroid): a(frame, length, time) would hand a captured
// frame to the native engine, which is not here; it keeps the last frame's time.
package com.yuntongxun.ecsdk.core.voip;

public class VideoCaptureAndroid {
	private long lastFrameTime;

	public void a(byte[] frame, int length, long timestamp) { lastFrameTime = timestamp; }
}
