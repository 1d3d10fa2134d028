/*
 * Three connection states: CONNECT_SUCCESS, CONNECTING and CONNECT_FAILED.
 */
package com.yuntongxun.ecsdk;

public enum ECConnectionState {

    CONNECT_SUCCESS,

    CONNECTING,

    CONNECT_FAILED
}
