// Stand-in for the ECSDK's JNI bridge to its native meeting engine (IMeetingNativeInterface). The engine is not
// here: requests answer the failure code NativeInterface.NO_ENGINE, setters do nothing.
package com.yuntongxun.ecsdk.core.jni;

public class IMeetingNativeInterface {
	public static void setMeetingCallBackParams(Object callback, String method, String signature) { }
	public static void setVideoMeetingAddr(String ip) { }
	public static int resetVideoMeetingWindow(String account, Object view) { return NativeInterface.NO_ENGINE; }
	public static int stopMemberVideo(String meetingNo, String pwd, String account) { return NativeInterface.NO_ENGINE; }
	public static int requestMemberVideo(String meetingNo, String pwd, String account, String view, int port) { return NativeInterface.NO_ENGINE; }
	public static int releaseVideoConference() { return NativeInterface.NO_ENGINE; }
	public static String inviteJoinMultiMediaMeeting(String meetingNo, String members, boolean a, boolean b, String c) { return NativeInterface.failure(); }
	public static String obtainVideo(boolean enable, String target) { return NativeInterface.failure(); }
	public static String controlInterphoneMic(boolean ctrl, String meetingNo) { return NativeInterface.failure(); }
	public static String createInterphoneMeeting(String[] members) { return NativeInterface.failure(); }
	public static String queryMeetingMembers(int type, String meetingNo) { return NativeInterface.failure(); }
	public static String deleteMemberMultiMediaMeeting(int type, String meetingNo, String member, boolean flag) { return NativeInterface.failure(); }
	public static String dismissMultiMediaMeeting(int type, String meetingNo) { return NativeInterface.failure(); }
	public static String queryMultiMediaMeetings(int type, String meetingNo) { return NativeInterface.failure(); }
	public static String createMultimediaMeeting(int type, String name, String pwd, String keywords, int mode, int square, int autoClose, int autoDelete) { return NativeInterface.failure(); }
}
