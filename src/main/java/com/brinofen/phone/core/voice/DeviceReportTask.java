/*
 * Runnable that wraps the stored map in RequestParams and sends it through the reporter for the
 * device; any exception is printed and passed to the device as the UNKNOWN error code.
 */
package com.brinofen.phone.core.voice;

import java.util.Map;

import velvalia.obfuscated.RequestParams;

class DeviceReportTask implements Runnable {
	
	final DeviceImpl device;
	
	private final DeviceReporter reporter;
	private final Map data;

	DeviceReportTask(DeviceImpl d, DeviceReporter r, Map map) {
		device = d;
		reporter = r;
		data = map;
	}

	@Override
	public void run() {
		try {
			reporter.report(device, new RequestParams(data));
		} catch (Exception e) {
			e.printStackTrace();
			device.reportError(ErrorReason.UNKNOWN.getValue());
		}
	}
}
