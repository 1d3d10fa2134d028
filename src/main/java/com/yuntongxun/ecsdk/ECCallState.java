/*
 * Seven call states, from ECCALL_PROCEEDING through ECCALL_RELEASED and ECCALL_FAILED.
 */
package com.yuntongxun.ecsdk;

public enum ECCallState {

	ECCALL_PROCEEDING,

	ECCALL_ALERTING,

	ECCALL_ANSWERED,

	ECCALL_PAUSED,

	ECCALL_PAUSED_BY_REMOTE,

	ECCALL_RELEASED,

	ECCALL_FAILED
}
