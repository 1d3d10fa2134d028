/*
 * Parcelable creator that reads a serialized UUID and returns the matching device from the
 * DeviceRegistry singleton, so only an identifier is read back; array creation throws.
 */
package com.brinofen.phone.core.voice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

class DeviceCreator implements Parcelable.Creator {
	public DeviceImpl readDevice(Parcel src) {
		UUID uuid = (UUID) src.readSerializable();
		return DeviceRegistry.getInstance().getDevice(uuid);
	}

	public DeviceImpl[] createDeviceArray(int size) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readDevice(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createDeviceArray(size);
	}
}
