/*
 * Two group join modes: FORCE_PULL and NEED_CONFIRM.
 */
package com.yuntongxun.ecsdk;

public enum ECGroupJoinMode {

	FORCE_PULL,

	NEED_CONFIRM
}
