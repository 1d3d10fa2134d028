// Stand-in for the old CCP voice SDK's device reporter (it posts device reports to the SDK's
// server, which is missing): keeps the last report it was given.
package com.brinofen.phone.core.voice;

import velvalia.obfuscated.RequestParams;

class DeviceReporter {

	private DeviceImpl lastDevice;
	private RequestParams lastParams;

	void report(DeviceImpl device, RequestParams params) {
		lastDevice = device;
		lastParams = params;
	}
}
