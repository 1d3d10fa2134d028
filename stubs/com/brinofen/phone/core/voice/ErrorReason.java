// Stand-in for the old CCP voice SDK's ErrorReason: an error kind with its numeric code.
package com.brinofen.phone.core.voice;

public enum ErrorReason {
	UNKNOWN(-1);

	private final int value;

	ErrorReason(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
