// Stand-in for the ECSDK's OpenGL video renderer (ViEAndroidGLES20) and its native drawing calls. The native
// renderer is not here: CreateOpenGLNative answers -1 (failure) and DrawNative draws nothing.
package com.yuntongxun.ecsdk.core.voip;

public class ViEAndroidGLES20 {
	public static int CreateOpenGLNative(long nativeObject, int width, int height) { return -1; }
	public static void DrawNative(long nativeObject) { }
}
