package com.renbetia.consumer;

import android.content.Context;

import com.umeng.message.y;

/**
 * Receives push messages, on whatever thread the push agent delivers them, and passes them to the
 * application's handler to be shown.
 */
class PushHandler extends y {
	private final UnboundedApplication app;

	PushHandler(UnboundedApplication app) {
		this.app = app;
	}

	@Override
	public void a(Context context, String message) {
		app.handler.obtainMessage(0, message).sendToTarget();
	}
}
