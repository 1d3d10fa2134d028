/*
 * Raises SYSCallComing on the listener of each device that is in a call, chatroom or video
 * conference, skipping null and idle devices.
 */
package com.brinofen.phone.core.voice;

import java.util.List;

import velvalia.obfuscated.Logger4;

class SystemCallNotifier implements Runnable {
	final PhoneCallStateListener listener;

	SystemCallNotifier(PhoneCallStateListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			List devices = DeviceManager.getInstance().getDevices();
			for (int i = 0; i < devices.size(); i++) {
				DeviceImpl device = (DeviceImpl) devices.get(i);
				if ((device == null) || 
						(!device.isInCall() && !device.isInChatroom() && !device.isInVideoConference())) {
					continue;
				}
				Logger4.info("SDK_DEVICE", "found system call coming, then notify apps. ThreadName: " + Thread.currentThread().getName());
				device.getListener().onCallEvent(CallEvent.SYSCallComing);
			}
		} catch (Exception e) {
			// An exception from any device ends the loop, so devices after it are not notified.
			e.printStackTrace();
		}
	}
}
