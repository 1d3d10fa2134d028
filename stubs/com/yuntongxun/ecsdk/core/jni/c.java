// Stand-in for the ECSDK's native session handle (obfuscated as core.jni.c): only passed around.
package com.yuntongxun.ecsdk.core.jni;

public class c {
}
