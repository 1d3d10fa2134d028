/*
 * Four message statuses: SENDING, SUCCESS, FAILED and RECEIVE.
 */
package com.yuntongxun.ecsdk;

public enum ECMessageStatus {
    SENDING,

    SUCCESS,

    FAILED,

    RECEIVE
}
