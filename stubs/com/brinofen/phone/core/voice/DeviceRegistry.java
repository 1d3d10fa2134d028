// Stand-in for the old CCP voice SDK's DeviceRegistry: the devices made in this process, by id.
package com.brinofen.phone.core.voice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class DeviceRegistry {

	private static final DeviceRegistry instance = new DeviceRegistry();

	private final Map<UUID, DeviceImpl> devices = new LinkedHashMap<UUID, DeviceImpl>();

	static DeviceRegistry getInstance() {
		return instance;
	}

	synchronized void add(DeviceImpl device) {
		devices.put(device.uuid, device);
	}

	synchronized DeviceImpl getDevice(UUID uuid) {
		return devices.get(uuid);
	}

	synchronized List<DeviceImpl> getDevices() {
		return new ArrayList<DeviceImpl>(devices.values());
	}
}
