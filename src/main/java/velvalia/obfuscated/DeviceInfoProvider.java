/*
 * Collects app and device facts once in init and serves them through plain getters afterwards.
 * Each lookup in init sits in its own try block, so a failed or unpermitted step leaves its fields
 * null while the rest still run. Most stored strings pass through sanitize, which maps empty
 * values to the config's unknown marker and strips spaces. hasPermission and getDeviceId
 * dereference context and config, so init must come first. getNetworkTypes, getLocation,
 * getMetaData and isPortrait query the system on each call instead of using cached values.
 */
package velvalia.obfuscated;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoProvider implements DeviceInfoSource {
	private Context context;
	private String packageName;
	private String appLabel;
	private String versionName;
	private String versionCode;
	private String deviceId;
	private String macAddress;
	private String subscriberId;
	private int screenWidth;
	private int screenHeight;
	private String localeName;
	private String countryCode;
	private DeviceInfoConfig config;
	private String screenInfo;
	private float density;
	private String locale;
	private String timeZoneOffset;
	private String operatorName;
	private String cpuModel;

	public DeviceInfoProvider() {
	}

	public void init(Context context, DeviceInfoConfig deviceConfig) {
		// Keeps the application context so the provider does not hold on to a short-lived context
		// such as an activity.
		this.context = context.getApplicationContext();
		this.config = deviceConfig;
		// config must already be set on the line above, since sanitize reads config.unknownValue.
		this.packageName = sanitize(context.getPackageName());

		// Get the application label.
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			CharSequence labelChars = pm.getApplicationLabel(info);
			appLabel = labelChars.toString();
		} catch (Exception ex) {
			ClickLogger
					.logThrowable(ex,
							"Failed to lookup application label.  Make sure this is specified in your AndroidManifest.xml");
		}
		// If the label lookup failed, appLabel is still null here and falls back to the package
		// name.
		if (TextUtils.isEmpty(appLabel)) {
			appLabel = packageName;
		}

		// Get the package version information
		try {
			PackageInfo pkginfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = sanitize(pkginfo.versionName);
			versionCode = sanitize(String.valueOf(pkginfo.versionCode));
		} catch (Exception e) {
			ClickLogger.logThrowable(e, "Get PackageInfo exception.");
		}

		// Get device specific information
		try {
			// Without READ_PHONE_STATE the telephony fields stay null, and the country code then
			// comes from the default locale below.
			if (hasPermission("android.permission.READ_PHONE_STATE")) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				// Stored as returned, without sanitize, so it may be empty; that is why it is
				// checked again below.
				countryCode = tm.getNetworkCountryIso();
				deviceId = sanitize(tm.getDeviceId());
				subscriberId = sanitize(tm.getSubscriberId());
				operatorName = sanitize(tm.getNetworkOperatorName());
			}
		} catch (Exception e) {
			ClickLogger.logThrowable(e, "Get TelephonyManager exception.");
		}
		if (TextUtils.isEmpty(countryCode)) {
			// Fallback from the default locale, e.g. a US locale gives "US"; if that is also
			// empty, sanitize stores the unknown marker.
			countryCode = sanitize(Locale.getDefault().getCountry());
		}
		// Get Mac Address information
		try {
			// Without ACCESS_WIFI_STATE macAddress stays null, which getDeviceId skips just like
			// the unknown marker.
			if (hasPermission("android.permission.ACCESS_WIFI_STATE")) {
				WifiManager manager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = manager.getConnectionInfo();
				macAddress = sanitize(info.getMacAddress());
			}
		} catch (Exception e) {
			ClickLogger.logThrowable(e, "Get WifiManager exception.");
		}
		// Get the current screen information
		try {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			this.screenWidth = dm.widthPixels;
			this.screenHeight = dm.heightPixels;
			// Height comes first, then the separator, then width: a 1080x1920 portrait display
			// with separator "*" gives "1920*1080".
			this.screenInfo = String.valueOf(screenHeight)
					+ this.config.resolutionSeparator
					+ String.valueOf(screenWidth);
			this.density = dm.density;
		} catch (Exception e) {
			ClickLogger.logThrowable(e, "Get WindowManager exception.");
		}
		// Get user's current locale
		try {
			Configuration config = context.getResources().getConfiguration();
			if (config != null && config.locale != null) {
				localeName = sanitize(config.locale.getDisplayName());
				locale = sanitize(config.locale.toString());

				Calendar calendar = Calendar.getInstance(config.locale);
				TimeZone tz = calendar.getTimeZone();
				// getRawOffset is in milliseconds and ignores daylight saving. Integer division
				// keeps whole hours only, truncating toward zero: 19,800,000 ms (UTC+5:30) becomes
				// "5", and -12,600,000 ms becomes "-3".
				this.timeZoneOffset = sanitize(String.valueOf(tz.getRawOffset()
						/ (3600 * 1000)));
			} else {
				// With no locale, both fields get the unknown marker and timeZoneOffset stays
				// null.
				localeName = this.config.unknownValue;
				locale = this.config.unknownValue;
			}
		} catch (Exception e) {
			ClickLogger.logThrowable(e, "Get Configuration exception.");
		}
		// Get the CPU type
		try {
			FileReader reader = null;
			try {
				reader = new FileReader("/proc/cpuinfo");
			} catch (Exception e) {
				ClickLogger.logError("Could not open file /proc/cpuinfo", e);
			}
			// reader is null when opening failed; the error was logged above and cpuModel stays
			// null.
			if (reader != null) {
				BufferedReader textReader = null;
				try {
					textReader = new BufferedReader(reader, 1024);
					// Only the first line is read. The text after its first colon becomes the
					// model, e.g. "Processor\t: ARMv7 Processor rev 1 (v7l)" gives
					// "ARMv7Processorrev1(v7l)" once sanitize strips the spaces.
					String data = textReader.readLine();

					if (data != null) {
						// With no colon, idx is -1 and substring(0) keeps the whole line.
						int idx = data.indexOf((int) ':');
						data = data.substring(idx + 1);
						cpuModel = sanitize(data);
					}
				} catch (IOException ex) {
					ClickLogger.logError("Could not read from file /proc/cpuinfo", ex);
				} finally {
					// An IOException from either close escapes this finally and is logged by the
					// outer catch.
					if (textReader != null) {
						textReader.close();
					}
					if (reader != null) {
						reader.close();
					}
				}
			}
		} catch (Exception ex) {
			ClickLogger.logError("Could not open file /proc/cpuinfo", ex);
		}
	}

	private String sanitize(String data) {
		// Null or empty input maps to config.unknownValue. Otherwise replaceAll removes only space
		// characters, so tabs and other whitespace remain, e.g. "Nexus 5" becomes "Nexus5".
		if (TextUtils.isEmpty(data)) {
			return this.config.unknownValue;
		} else {
			return data.replaceAll(" ", "");
		}
	}

	@Override
	public String getVersionName() {
		return versionName;
	}

	@Override
	public String getVersionCode() {
		return versionCode;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	@Override
	public String getAppName() {
		return appLabel;
	}

	@Override
	public String getCpuModel() {
		return cpuModel;
	}

	@Override
	public String getOperatorName() {
		return operatorName;
	}

	@Override
	public String getLocaleName() {
		return localeName;
	}

	@Override
	public String getLocaleString() {
		return locale;
	}

	@Override
	public String getCountryCode() {
		return countryCode;
	}

	@Override
	public boolean isPortrait() {
		boolean isPortrait = false;
		// Reads the live configuration on each call, so it follows rotations after init; it
		// returns false before init.
		if (context != null) {
			isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		}
		return isPortrait;
	}

	@Override
	public String getDeviceId() {
		String id = "";
		// Tries the telephony device id, then the MAC address, then ANDROID_ID. A candidate is
		// skipped when it is null, empty or equal to the unknown marker.
		if (!TextUtils.isEmpty(deviceId) && !config.unknownValue.equals(deviceId)) {
			id = deviceId;
		} else if (!TextUtils.isEmpty(macAddress)
				&& !config.unknownValue.equals(macAddress)) {
			id = macAddress;
		} else {
			id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		return id;
	}

	@Override
	public String getMacAddress2() {
		return macAddress;
	}

	@Override
	public String getSubscriberId() {
		return subscriberId;
	}

	@Override
	public String[] getNetworkTypes() {
		// Slot 0 holds the connection kind and slot 1 the mobile subtype. Both start as the
		// unknown marker and stay that way without ACCESS_NETWORK_STATE or a connected network.
		String[] types = { config.unknownValue, config.unknownValue };
		if (context != null && hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				// Check Wifi
				NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// Wi-Fi wins when both are connected, and slot 1 then stays unknown; only the
				// mobile branch fills it, e.g. giving [mobileNetwork, "LTE"].
				if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
					types[0] = config.wifiNetwork;
				} else {
					// Check Mobile
					NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) {
						types[0] = config.mobileNetwork;
						String mobileType = mobile.getSubtypeName();
						// The subtype name is stored as is, without sanitize.
						types[1] = mobileType;
					}
				}
			}
		}
		return types;
	}
	
	@Override
	public Location getLocation() {
		Location location = null;
		// Uses only cached last-known fixes and never requests a new one. It tries GPS first when
		// fine location is granted, then the network provider when coarse location is granted, and
		// returns null when neither gives a fix or an exception occurs.
		try {
			LocationManager lm =  (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			if(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
				 location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				 if(null != location) {
					 ClickLogger.info("get location from gps:" + location.getLatitude() + "," + location.getLongitude()) ;
					 return location;
				 }
			}
			if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if(null != location) {
					ClickLogger.info("get location from network:" + location.getLatitude() + "," + location.getLongitude()) ;
					return location;
				}
			}
			ClickLogger.warn("Could not get loction from GPS or Cell-id, lack ACCESS_COARSE_LOCATION or ACCESS_COARSE_LOCATION permission?");
		} catch (Exception e) {
			ClickLogger.logThrowable(e, "");
		}
		
		return null;
	}
	
	public boolean hasPermission(String permission) {
		boolean state = false;
		// context is not null-checked here, so calling this before init throws
		// NullPointerException.
		int res = context.getPackageManager().checkPermission(permission, context.getPackageName());
		if (res == PackageManager.PERMISSION_GRANTED) {
			state = true;
		}
		return state;
	}
	
	@Override
	public boolean isPackageInstalled(final String packageName) {
		boolean state = false;
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			try {
				// 0x00000001 is the value of PackageManager.GET_ACTIVITIES. Only whether the
				// lookup throws NameNotFoundException matters, and the returned info is discarded;
				// without context the answer is false.
				pm.getPackageInfo(packageName, 0x00000001);
				state = true;
			} catch (PackageManager.NameNotFoundException e) {
				state = false;
			}
		}
		return state;
	}

	@Override
	public String getMetaData(final String key) {
		String value = null;
		if (context != null) {
			try {
				// Read again from the package manager on every call. Any value type is turned into
				// a string through toString, e.g. integer meta-data 5 returns "5"; the result is
				// null when the key is absent, context is unset or the lookup fails.
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (info != null && info.metaData != null) {
					Object metaValue = info.metaData.get(key);
					if (metaValue != null) {
						value = metaValue.toString();
					}
				}
			} catch (Exception e) {
				ClickLogger.error("Could not read meta-data from AndroidManifest.xml.");
			}
		}
		return value;
	}
}
