/*
 * Two notify states: NOT_NOTIFY and IN_NOTIFY.
 */
package com.yuntongxun.ecsdk;

public enum ECNotifyState {

    NOT_NOTIFY,

    IN_NOTIFY
}
