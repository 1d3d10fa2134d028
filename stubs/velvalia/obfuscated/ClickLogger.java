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
}
