// Stand-in for an ECSDK listener interface (obfuscated as ecsdk.p) that the group sync manager implements.
package com.yuntongxun.ecsdk;

public interface p {
}
