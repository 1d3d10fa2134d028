/*
 * The group kinds DISCUSSION and GROUP, plus ALL.
 */
package com.yuntongxun.ecsdk;

public enum ECGroupType {

	DISCUSSION,

	GROUP,

	ALL
}
