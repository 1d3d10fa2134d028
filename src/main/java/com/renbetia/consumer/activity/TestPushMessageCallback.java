/*
 * Logs each string it receives through a, under the "TestActivity" tag with a fixed prefix.
 */
package com.renbetia.consumer.activity;

import android.util.Log;

class TestPushMessageCallback implements com.umeng.message.a {
	final TestActivity activity;

	TestPushMessageCallback(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String arg0) {
		Log.i("TestActivity", "UMeng msg : " + arg0);
	}
}
