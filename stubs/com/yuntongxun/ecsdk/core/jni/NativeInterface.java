// Stand-in for the ECSDK's JNI bridge to its native connection engine (NativeInterface). The engine is not
// here: every request answers the failure code NO_ENGINE (as an int, or as "retvalue:NO_ENGINE"), and the
// setters do nothing. Serial numbers are counted so requests stay distinguishable.
package com.yuntongxun.ecsdk.core.jni;

import java.util.concurrent.atomic.AtomicInteger;

public class NativeInterface {
	public static final int NO_ENGINE = 170000;
	private static final AtomicInteger serial = new AtomicInteger();

	static String failure() { return "retvalue:" + NO_ENGINE; }

	public static int getSerialNumber() { return serial.incrementAndGet(); }
	public static String connectToCCP(String user, String password, String appId, int type, String deviceId, int netType, int capability, int authType, String token) { return failure(); }
	public static int disConnectToCCP() { return NO_ENGINE; }
	public static String publishPresence(int type, int presence, String signature) { return failure(); }
	public static int setServerArr(String configDir, String version, int mode) { return NO_ENGINE; }
	public static String getUserState(String accounts) { return failure(); }
	public static void setTraceFlag(boolean enabled, String traceDir, String account, String a, String b, String c, int d) { }
}
