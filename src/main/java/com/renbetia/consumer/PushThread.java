package com.renbetia.consumer;

import com.umeng.message.l;

/**
 * Started with the push agent when the application starts.
 */
class PushThread extends Thread {
	private final UnboundedApplication app;
	private final l pushAgent;

	PushThread(UnboundedApplication app, l pushAgent) {
		this.app = app;
		this.pushAgent = pushAgent;
	}
}
