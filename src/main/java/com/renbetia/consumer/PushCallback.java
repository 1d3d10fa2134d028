package com.renbetia.consumer;

import android.util.Log;

/**
 * Push registration callback: logs the device token. The screens that upload it read it again
 * from the registrar.
 */
class PushCallback implements com.umeng.message.a {
	private final UnboundedApplication app;

	PushCallback(UnboundedApplication app) {
		this.app = app;
	}

	@Override
	public void a(String deviceToken) {
		Log.i(UnboundedApplication.class.getSimpleName(), "device_token : " + deviceToken);
	}
}
