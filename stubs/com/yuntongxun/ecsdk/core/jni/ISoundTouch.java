// Stand-in for the ECSDK's JNI voice changer (ISoundTouch). The native library is not here: b() answers -1
// (not loaded), a(Parameters) answers the failure code NativeInterface.NO_ENGINE, a() releases nothing.
package com.yuntongxun.ecsdk.core.jni;

import com.yuntongxun.ecsdk.Parameters;

public class ISoundTouch {
	private final a listener;

	public ISoundTouch(a listener) { this.listener = listener; }

	public int b() { return -1; }
	public int a(Parameters parameters) { return NativeInterface.NO_ENGINE; }
	public void a() { }
}
