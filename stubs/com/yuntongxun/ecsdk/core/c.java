// Stand-in for the ECSDK's server mode enum (obfuscated as core.c); native code gets its ordinal.
package com.yuntongxun.ecsdk.core;

public enum c {
	PRODUCE,
	SANDBOX
}
