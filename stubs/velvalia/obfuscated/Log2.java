// Stand-in for the speech kit's log (part of the second speech engine's transport code): writes to
// the Android log under the caller's class name.
package velvalia.obfuscated;

import android.util.Log;

class Log2 {

	private static String tag(Object caller) {
		Class<?> type = caller instanceof Class ? (Class<?>) caller : caller.getClass();
		return type.getSimpleName();
	}

	static void debug(Object caller, String msg) {
		Log.d(tag(caller), msg);
	}

	static void error(Object caller, String msg) {
		Log.e(tag(caller), msg);
	}

	static void exception(Object caller, String msg, Throwable e) {
		Log.e(tag(caller), msg, e);
	}
}
