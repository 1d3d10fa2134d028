// Stand-in for the easemob chat SDK's EMChat: the SDK's global switches. Nothing here talks to a server.
package com.easemob.chat;

public class EMChat {
	private static final EMChat instance = new EMChat();

	private boolean debugMode;
	private boolean appInited;

	public static EMChat getInstance() {
		return instance;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/**
	 * Marks the app's screens as ready to receive events.
	 */
	public void setAppInited() {
		appInited = true;
	}
}
