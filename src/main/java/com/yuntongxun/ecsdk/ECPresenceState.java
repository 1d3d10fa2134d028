/*
 * Four presence states: DO_NOT_DISTURB, LEAVE, BUSY and STEALTH.
 */
package com.yuntongxun.ecsdk;

public enum ECPresenceState {
	DO_NOT_DISTURB,

	LEAVE,

	BUSY,

	STEALTH
}
