// Stand-in for the HCI cloud SDK's CloudLog: the SDK's log, written to the Android log.
package com.velvalia.hcicloudsdk.common.utils;

import android.util.Log;

public class CloudLog {

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
