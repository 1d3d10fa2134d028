// Stand-in for the ECSDK's call-control API (obfuscated in the SDK, called CallApi here). The native VoIP engine
// is not here: DTMF and media-switch requests answer the failure code NativeInterface.NO_ENGINE; speaker
// and mute settings are kept as set.
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.ECCallResponse;
import com.yuntongxun.ecsdk.ECCallType;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

public class CallApi {
	private static boolean speakerOn;
	private static boolean mute;

	public static int sendDtmf(String callId, char dtmf) { return NativeInterface.NO_ENGINE; }
	public static int requestSwitchMediaType(String callId, ECCallType type) { return NativeInterface.NO_ENGINE; }
	public static int responseSwitchMediaType(String callId, ECCallResponse response) { return NativeInterface.NO_ENGINE; }
	public static void setSpeakerOn(boolean on) { speakerOn = on; }
	public static boolean isSpeakerOn() { return speakerOn; }
	public static void setMute(boolean on) { mute = on; }
}
