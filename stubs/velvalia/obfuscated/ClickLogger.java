// Stand-in for the promoter SDK's log: written to the Android log while SdkConfig.enableLogs is set.
package velvalia.obfuscated;

import android.util.Log;

public class ClickLogger {

	public static void log(String tag, String msg) {
		if (SdkConfig.enableLogs) {
			Log.i(tag, msg);
		}
	}

	public static void logError(String tag, String msg) {
		if (SdkConfig.enableLogs) {
			Log.e(tag, msg);
		}
	}

	public static void logError(String msg, Throwable e) {
		if (SdkConfig.enableLogs) {
			Log.e(SdkConfig.packageName, msg, e);
		}
	}

	public static void logThrowable(Throwable e, String msg) {
		logError(msg, e);
	}

	public static void info(String msg) {
		log(SdkConfig.packageName, msg);
	}

	public static void warn(String msg) {
		if (SdkConfig.enableLogs) {
			Log.w(SdkConfig.packageName, msg);
		}
	}

	public static void error(String msg) {
		logError(SdkConfig.packageName, msg);
	}
}
