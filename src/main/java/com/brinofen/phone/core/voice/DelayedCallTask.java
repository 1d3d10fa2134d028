/*
 * Runnable that sleeps 500 ms, dials the stored number passing 170000, then resets the device's
 * runningType to none; an interrupt skips both steps.
 */
package com.brinofen.phone.core.voice;

class DelayedCallTask implements Runnable {
	
	final DeviceImpl device;
	
	private final String number;

	DelayedCallTask(DeviceImpl d, String s) {
		device = d;
		number = s;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500L);
			device.dial(number, 170000);
			device.runningType = RunningType.RunningType_None;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
