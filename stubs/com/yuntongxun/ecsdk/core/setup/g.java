// Stand-in for the ECSDK's feature switches (obfuscated as core.setup.g): b() whether the meeting part is
// loaded, c() whether the contact part is; neither engine part is here.
package com.yuntongxun.ecsdk.core.setup;

public class g {
	public static boolean b() { return false; }
	public static boolean c() { return false; }
}
