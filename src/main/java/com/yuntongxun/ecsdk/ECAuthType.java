/*
 * Authentication types carrying the integer codes 1, 3 and 4; fromValue turns a code back into a
 * type.
 */
package com.yuntongxun.ecsdk;

public enum ECAuthType {
    NORMAL_AUTH(1),

    PASSWORD_AUTH(3),

    SIG_AUTH(4),;


    private int value = 1;

    private ECAuthType(int value) {
        this.value = value;
    }

    public static ECAuthType fromValue(int value) {
        for(ECAuthType type : ECAuthType.values()) {
            if(type.value == value) {
                return type;
            }
        }
        // Any unknown code, e.g. 2, falls back to NORMAL_AUTH.
        return NORMAL_AUTH;
    }

    final public int getValue() {
        return value;
    }
}
