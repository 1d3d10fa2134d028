/*
 * Login types carrying the integer codes 1 and 2, which fromValue converts back.
 */
package com.yuntongxun.ecsdk;

public enum ECLoginType {
    FORCE_LOGIN(1),

    AUTO(2), ;

    private int value = 1;

    private ECLoginType(int value) {
        this.value = value;
    }

    public static ECLoginType fromValue(int value) {
        for(ECLoginType type : ECLoginType.values()) {
            if(type.value == value) {
                return type;
            }
        }
        // Any other code, e.g. 0, yields FORCE_LOGIN.
        return FORCE_LOGIN;
    }

    final public int getValue() {
        return value;
    }
}
