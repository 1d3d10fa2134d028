// Stand-in for the ECSDK's second internal log utility (obfuscated in the SDK, called SdkLog here): writes
// through Logger2.
package velvalia.obfuscated;

public final class SdkLog {
	public static String tagOf(Class<?> c) { return Logger2.getTag(c); }
	public static void debug(String tag, String msg, Object... args) { Logger2.debug(tag, msg, args); }
	public static void info(String tag, String msg, Object... args) { Logger2.info(tag, msg, args); }
	public static void warn(String tag, String msg, Object... args) { Logger2.warn(tag, msg, args); }
	public static void error(String tag, String msg, Object... args) { Logger2.error(tag, msg, args); }
	public static void error(String tag, Throwable t, String msg, Object... args) { Logger2.error(tag, t, msg, args); }
}
