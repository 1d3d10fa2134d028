// Stand-in for the ECSDK's BaseListener, the common super-interface of its listeners.
package com.yuntongxun.ecsdk.core;

public interface BaseListener {
}
