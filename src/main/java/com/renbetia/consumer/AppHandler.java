package com.renbetia.consumer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows on the main thread the push messages PushHandler hands over, each as a toast of its text.
 */
class AppHandler extends Handler {
	private final UnboundedApplication app;

	AppHandler(UnboundedApplication app) {
		super(Looper.getMainLooper());
		this.app = app;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj != null) {
			Toast.makeText(app, msg.obj.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
