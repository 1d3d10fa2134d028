/*
 * Three call kinds: VOICE, VIDEO and DIRECT.
 */
package com.yuntongxun.ecsdk;

public enum ECCallType {
	VOICE,

	VIDEO,

	DIRECT
}
