// Stand-in for the HCI cloud SDK's Session: the handle of one recognition session.
package com.velvalia.hcicloudsdk.common;

public class Session {

	private int sessionId = -1;

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
}
