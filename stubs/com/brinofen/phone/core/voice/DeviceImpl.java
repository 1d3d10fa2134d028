// Stand-in for the old CCP voice SDK's DeviceImpl (its native call engine is missing): keeps the
// number it dials, what it is running and the listener it reports to.
package com.brinofen.phone.core.voice;

import java.util.UUID;

public class DeviceImpl {

	final UUID uuid = UUID.randomUUID();
	RunningType runningType = RunningType.RunningType_None;
	private final CallEventListener listener;
	private String callNumber;
	private int lastError;

	public DeviceImpl(CallEventListener listener) {
		this.listener = listener;
		DeviceRegistry.getInstance().add(this);
	}

	void dial(String number, int timeout) {
		callNumber = number;
	}

	void continueCall(String number) {
		dial(number, 170000);
	}

	public boolean isInCall() {
		return callNumber != null;
	}

	public boolean isInChatroom() {
		return runningType == RunningType.RunningType_ChatRoom;
	}

	public boolean isInVideoConference() {
		return runningType == RunningType.RunningType_VideoConference;
	}

	public CallEventListener getListener() {
		return listener;
	}

	void reportError(int reason) {
		lastError = reason;
	}
}
