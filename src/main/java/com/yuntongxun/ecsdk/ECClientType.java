/*
 * Seven client kinds: UN_KNOW first, then phones, pads, PC and WEB.
 */
package com.yuntongxun.ecsdk;

public enum ECClientType {
	UN_KNOW,

	ANDROID_PHONE,

	IPHONE,

	IPAD,

	ANDROID_PAD,

	PC,

	WEB
}
