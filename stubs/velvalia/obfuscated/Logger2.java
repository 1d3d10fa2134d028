// Stand-in for the ECSDK's internal log utility (obfuscated in the SDK, called Logger2 here): writes through
// android.util.Log, formatting the message with its arguments.
package velvalia.obfuscated;

import android.util.Log;

public final class Logger2 {
	private static int level = Log.VERBOSE;
	private static String logFile;

	public static String getTag(Class<?> c) { return "ECSDK." + c.getSimpleName(); }
	public static String getLogTag(Class<?> c) { return getTag(c); }
	public static String tagOf(Class<?> c) { return getTag(c); }
	public static String tag(Class<?> c) { return getTag(c); }
	public static String tagFor(Class<?> c) { return getTag(c); }

	public static void setLevel(int l) { level = l; }
	public static void initLogFile(String path, String version, String account) { logFile = path; }

	static String format(String msg, Object... args) {
		if (msg == null) return "";
		if (args == null || args.length == 0) return msg;
		try { return String.format(msg, args); } catch (RuntimeException e) { return msg; }
	}

	private static void write(int priority, String tag, Throwable t, String msg, Object... args) {
		if (priority < level) return;
		String text = format(msg, args);
		if (t != null) text = text + '\n' + Log.getStackTraceString(t);
		Log.println(priority, tag, text);
	}

	public static void verbose(String tag, String msg, Object... args) { write(Log.VERBOSE, tag, null, msg, args); }
	public static void d(String tag, String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
	public static void debug(String tag, String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
	public static void logDebug(String tag, String msg, Object... args) { write(Log.DEBUG, tag, null, msg, args); }
	public static void info(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
	public static void infof(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
	public static void logInfo(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
	public static void log(String tag, String msg, Object... args) { write(Log.INFO, tag, null, msg, args); }
	public static void warn(String tag, String msg, Object... args) { write(Log.WARN, tag, null, msg, args); }
	public static void e(String tag, String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
	public static void error(String tag, String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
	public static void logError(String tag, String msg, Object... args) { write(Log.ERROR, tag, null, msg, args); }
	public static void e(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
	public static void error(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
	public static void exception(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
	public static void logException(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
	public static void printException(String tag, Throwable t, String msg, Object... args) { write(Log.ERROR, tag, t, msg, args); }
}
