// Stand-in for an ECSDK listener interface (obfuscated as ecsdk.o) that the group sync manager implements.
package com.yuntongxun.ecsdk;

public interface o {
	void reset();
}
