/*
 * An interface declaring no methods, so implementers need no code.
 */
package com.yuntongxun.ecsdk;

public interface ECCallStateListener {
}
