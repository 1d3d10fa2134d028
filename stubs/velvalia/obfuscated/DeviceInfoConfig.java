// Stand-in for the ad SDK's device-information settings: the words DeviceInfoProvider writes for an
// unknown value, the resolution separator and the two network kinds.
package velvalia.obfuscated;

class DeviceInfoConfig {

	String unknownValue = "Unknown";
	String resolutionSeparator = "*";
	String wifiNetwork = "Wi-Fi";
	String mobileNetwork = "2G/3G";
}
