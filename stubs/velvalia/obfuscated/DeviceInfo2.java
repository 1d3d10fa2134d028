// Stand-in for the security SDK's device-id record (the id the server gave, its suffix and key).
package velvalia.obfuscated;

class DeviceInfo2 {

	private final String id;
	private final String suffix;
	private final String key;

	DeviceInfo2(String id, String suffix, String key) {
		this.id = id;
		this.suffix = suffix;
		this.key = key;
	}

	String getId() {
		return id;
	}

	String getSuffix() {
		return suffix;
	}

	String getKey() {
		return key;
	}
}
