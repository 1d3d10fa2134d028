// Stand-in for the ECSDK's profile/presence requests (obfuscated as core.p): each would go to the native
// engine, which is not here, so each answers the result string of the failure code NativeInterface.NO_ENGINE.
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

public class p {
	public static String a(PersonInfo info) { return ab.a(NativeInterface.NO_ENGINE); }
	public static String a(String message) { return ab.a(NativeInterface.NO_ENGINE); }
}
