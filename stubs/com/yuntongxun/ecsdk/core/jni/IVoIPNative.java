// Stand-in for the ECSDK's JNI bridge to its native VoIP engine (IVoIPNative). The engine is not here:
// requests answer the failure code NativeInterface.NO_ENGINE, setters do nothing, there are no cameras.
package com.yuntongxun.ecsdk.core.jni;

import com.yuntongxun.ecsdk.CameraInfo;

public class IVoIPNative {
	public static void setDtxEnabled(boolean enabled) { }
	public static void setVoIPCallBackParams(Object callback, String method, String signature) { }
	public static void setVideoView(String remote) { }
	public static void selectCamera(int index, int capability, int fps, int angle, boolean force) { }
	public static CameraInfo[] getCameraInfo() { return new CameraInfo[0]; }
	public static String makeCall(int type, String remote) { return NativeInterface.failure(); }
	public static String makeCallBack(String a, String b, String c, String d, String e, int f) { return NativeInterface.failure(); }
	public static int releaseCall(String callId, int reason) { return NativeInterface.NO_ENGINE; }
	public static int rejectCall(String callId, int reason) { return NativeInterface.NO_ENGINE; }
	public static int acceptCall(String callId, int type) { return NativeInterface.NO_ENGINE; }
}
