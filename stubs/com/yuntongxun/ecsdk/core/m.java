// Stand-in for the ECSDK's base of its call services (obfuscated as core.m): keeps the context in field b.
package com.yuntongxun.ecsdk.core;

import android.content.Context;

public class m {
	protected Context b;

	public m(Context context) { this.b = context; }
}
