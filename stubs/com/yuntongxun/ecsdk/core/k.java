// Stand-in for an ECSDK interface (obfuscated as core.k) that the chat service implements.
package com.yuntongxun.ecsdk.core;

public interface k {
}
