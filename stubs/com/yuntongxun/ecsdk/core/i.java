// Stand-in for the ECSDK's request-listener interface (obfuscated as core.i).
package com.yuntongxun.ecsdk.core;

public interface i {
}
