/*
 * Extends BaseListener and adds no methods of its own.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.BaseListener;

public interface ECGroupEventListener extends BaseListener {
}
