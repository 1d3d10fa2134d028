/*
 * Seven message types: NONE first, then TXT through FILE.
 */
package com.yuntongxun.ecsdk;

public enum ECMessageType {
	NONE,
	TXT,
	VOICE,
	VIDEO,
	IMAGE,
	LOCATION,
	FILE
}
