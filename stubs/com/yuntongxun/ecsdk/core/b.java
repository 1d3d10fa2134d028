// Stand-in for the ECSDK's connection settings (obfuscated as core.b): a(xml, dir) takes the server list and
// root-certificate directory, a(enabled) switches encrypted transport; the native engine that would use them
// is not here, so they are only kept.
package com.yuntongxun.ecsdk.core;

public class b {
	private static String serverXml;
	private static String rootCertsDir;
	private static boolean encrypted;

	public static void a(String xml, String certsDir) {
		serverXml = xml;
		rootCertsDir = certsDir;
	}

	public static void a(boolean enabled) { encrypted = enabled; }
}
