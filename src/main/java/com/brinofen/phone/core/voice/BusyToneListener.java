/*
 * Completion callback holding a device and a number; when notified, it logs and calls continueCall
 * on that device, so the call resumes only after completion.
 */
package com.brinofen.phone.core.voice;

import velvalia.obfuscated.CompletionListener;
import velvalia.obfuscated.Logger4;

class BusyToneListener implements CompletionListener {
	
	final DeviceImpl device;
	
	private final String number;

	BusyToneListener(DeviceImpl d, String s) {
		device = d;
		number = s;
	}

	@Override
	public void onCompletion() {
		Logger4.infoDevice("[DeviceImpl - makeCall]MediaManager.StockSound.BUSY onCompletion.");
		device.continueCall(number);
	}
}
