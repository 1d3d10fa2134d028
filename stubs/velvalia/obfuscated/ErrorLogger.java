// Stand-in for the security SDK's error logger: writes the throwable to the log.
package velvalia.obfuscated;

import android.util.Log;

final class ErrorLogger {

	static void log(Throwable throwable) {
		Log.e("SecuritySdk", "error", throwable);
	}
}
