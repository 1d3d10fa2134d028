// Stand-in for the ad SDK's device-information interface that its DeviceInfoProvider serves.
package velvalia.obfuscated;

import android.location.Location;

interface DeviceInfoSource {

	String getVersionName();

	String getVersionCode();

	String getPackageName();

	String getAppName();

	String getCpuModel();

	String getOperatorName();

	String getLocaleName();

	String getLocaleString();

	String getCountryCode();

	boolean isPortrait();

	String getDeviceId();

	String getMacAddress2();

	String getSubscriberId();

	String[] getNetworkTypes();

	Location getLocation();

	boolean isPackageInstalled(String packageName);

	String getMetaData(String key);
}
