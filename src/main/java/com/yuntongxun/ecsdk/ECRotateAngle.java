/*
 * ROTATE_AUTO plus the fixed rotations ROTATE_0, ROTATE_90, ROTATE_180 and ROTATE_270.
 */
package com.yuntongxun.ecsdk;

public enum ECRotateAngle {

	ROTATE_AUTO,

	ROTATE_0,

	ROTATE_90,

	ROTATE_180,

	ROTATE_270
}
