// Stand-in for the speech kit's per-class logger (part of the second speech engine's transport
// code): writes debug lines to the Android log.
package velvalia.obfuscated;

import android.util.Log;

class SpeechLogger {

	private final String tag;

	SpeechLogger(String tag) {
		this.tag = tag;
	}

	boolean isDebugEnabled() {
		return Log.isLoggable(tag, Log.DEBUG);
	}

	void debug(String msg) {
		Log.d(tag, msg);
	}
}
