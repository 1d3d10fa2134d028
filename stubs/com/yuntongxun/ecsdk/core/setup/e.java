// Stand-in for the ECSDK's notify-options holder (obfuscated as core.setup.e): a(options) keeps them, f()
// applies them to the engine, which is not here.
package com.yuntongxun.ecsdk.core.setup;

import com.yuntongxun.ecsdk.ECNotifyOptions;

public class e {
	private static ECNotifyOptions options;

	public static void a(ECNotifyOptions o) { options = o; }
	public static void f() { }
}
