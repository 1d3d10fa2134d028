/*
 * Logs each string it receives through a, tagged with TestActivity's simple name and a fixed
 * unregister prefix.
 */
package com.renbetia.consumer.activity;

import android.util.Log;

class TestUnregisterCallback implements com.umeng.message.b {
	final TestActivity activity;

	TestUnregisterCallback(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String arg0) {
		Log.i(TestActivity.class.getSimpleName(), "IUmengUnregisterCallback : " + arg0);
	}
}
