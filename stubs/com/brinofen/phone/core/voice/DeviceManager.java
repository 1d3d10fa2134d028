// Stand-in for the old CCP voice SDK's DeviceManager: the state its service connection clears and
// the list of devices.
package com.brinofen.phone.core.voice;

import java.util.List;
import java.util.concurrent.Executor;

import velvalia.obfuscated.Settings;

public class DeviceManager {

	private static final DeviceManager instance = new DeviceManager();

	boolean connected;
	boolean registered;
	Executor voiceBase;
	Settings settings;
	Session session;
	Object callback;

	public static DeviceManager getInstance() {
		return instance;
	}

	public List getDevices() {
		return DeviceRegistry.getInstance().getDevices();
	}
}
