// Stand-in for the ECSDK's sync-status notifier (obfuscated as core.ac): a() is the shared instance; a(int)
// keeps the last status it was told.
package com.yuntongxun.ecsdk.core;

public class ac {
	private static final ac instance = new ac();
	private volatile int status;

	public static ac a() { return instance; }
	public void a(int status) { this.status = status; }
	public int b() { return status; }
}
