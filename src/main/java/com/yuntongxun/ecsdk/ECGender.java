/*
 * Two gender values: MALE and FEMALE.
 */
package com.yuntongxun.ecsdk;

public enum ECGender {
	MALE,
	FEMALE,
}
