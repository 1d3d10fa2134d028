/*
 * Four notification modes: ONLY_BACKGROUND, ALL, NONE and ToneMode.
 */
package com.yuntongxun.ecsdk;

public enum ECNotificationMode {

	ONLY_BACKGROUND,

	ALL,

	NONE,

	ToneMode
}
