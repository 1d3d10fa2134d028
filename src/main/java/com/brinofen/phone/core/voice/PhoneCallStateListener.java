/*
 * Watches the phone's own call state; when a cellular call rings or goes off-hook it passes a
 * SystemCallNotifier to the service's voiceBase to run, while idle is only logged, so active
 * sessions learn of the system call.
 */
package com.brinofen.phone.core.voice;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import velvalia.obfuscated.Logger4;

class PhoneCallStateListener extends PhoneStateListener {
	final CCPService service;

	PhoneCallStateListener(CCPService service) {
		this.service = service;
	}

	public void onCallStateChanged(int state, String incomingNumber) {
		Logger4.debugDevice("onCallStateChanged: " + state + ",IncomingNumber: " + incomingNumber);
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			Logger4.info("SDK_DEVICE", "system call idle.");
			break;
		case TelephonyManager.CALL_STATE_RINGING:
		case TelephonyManager.CALL_STATE_OFFHOOK:
			Logger4.info("SDK_DEVICE", "handle voip call when system call offhook.");
			this.service.voiceBase.execute(new SystemCallNotifier(this));
			break;
		default:
			break;
		}
	}
}
