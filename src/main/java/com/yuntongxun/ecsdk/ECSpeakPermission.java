/*
 * Two speak permissions: ENABLE_SPEAK and PROHIBIT_SPEAK.
 */
package com.yuntongxun.ecsdk;

public enum ECSpeakPermission {

    ENABLE_SPEAK,

    PROHIBIT_SPEAK
}
