// Stand-in for the ECSDK's voice-change listener interface (obfuscated as core.jni.a): the native sound
// changer reports progress through a(int, int).
package com.yuntongxun.ecsdk.core.jni;

public interface a {
	void a(int first, int second);
}
