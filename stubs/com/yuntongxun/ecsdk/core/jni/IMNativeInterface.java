// Stand-in for the ECSDK's JNI bridge to its native IM engine (IMNativeInterface), including its AMR encoder.
// The engine is not here: requests answer the failure code NativeInterface.NO_ENGINE.
package com.yuntongxun.ecsdk.core.jni;

public class IMNativeInterface {
	public static int AmrNBCreateEnc() { return NativeInterface.NO_ENGINE; }
	public static int AmrNBEncoderInit(int mode) { return NativeInterface.NO_ENGINE; }
	public static int AmrNBEncode(byte[] pcm, int len, byte[] out, int mode) { return NativeInterface.NO_ENGINE; }
	public static String sendMessage(int type, String to, String content, String userData, boolean burn) { return NativeInterface.failure(); }
	public static String downloadFile(String url, String reqId, String path, int flag, int mediaType) { return NativeInterface.failure(); }
	public static String uploadFile(String reqParam, String reqId, String companyId, String companyPwd, String path, String to, String ext, int msgType, int flag, int linkId, String token, boolean burn) { return NativeInterface.failure(); }
}
