/*
 * Two call directions: EC_OUTGOING and EC_INCOMING.
 */
package com.yuntongxun.ecsdk;

public enum ECCallDirection {
	EC_OUTGOING,

	EC_INCOMING
}
