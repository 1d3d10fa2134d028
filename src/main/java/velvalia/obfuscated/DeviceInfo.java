/*
 * Holds facts about the running app and device. The constructor keeps the application context in a
 * static field that every instance shares, and the version getters need that field. The version
 * code and name are read once from the package manager and cached in statics. getIpAddress walks
 * the network interfaces each time it is called and caches nothing.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息
 */
public class DeviceInfo {

	/**
	 * Set at most once, by the first constructor call that sees it unset; later contexts are
	 * ignored.
	 */
	private static Context appContext;

	/**
	 * -1 means not yet read; a failed lookup leaves it at -1, so the lookup runs again on the next
	 * call.
	 */
	private static int versionCode = -1;

	private static String versionName;

	public DeviceInfo(Context context) {
		if (context == null) {
			throw new NullPointerException("context should not be null!");
		}
		// The check is repeated inside the lock so that two threads creating instances at the same
		// time store the context only once.
		if (appContext == null) {
			synchronized (DeviceInfo.class) {
				if (appContext == null) {
					appContext = context.getApplicationContext();
				}
			}
		}
	}

	/**
	 * Returns the first non-loopback address of the requested family, or an empty string when
	 * there is none or any exception is thrown.
	 */
	public String getIpAddress(boolean useIPv4) {
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface networkInterface : interfaces) {
				List<InetAddress> addrs = Collections.list(networkInterface
						.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						String sAddr = addr.getHostAddress();
						// An address counts as IPv4 when its text has no colon, since only IPv6
						// text contains one.
						boolean isIPv4 = sAddr.indexOf(':') < 0;

						if (useIPv4) {
							if (isIPv4) {
								return sAddr;
							}
						} else {
							if (!isIPv4) {
								// For example "fe80::1%wlan0" becomes "FE80::1", while an address
								// with no '%' is only upper-cased.
								int delim = sAddr.indexOf('%'); // drop ip6
																// zone suffix
								return delim < 0 ? sAddr.toUpperCase()
										: sAddr.substring(0, delim)
												.toUpperCase();
							}
						}
					}
				}
			}
		} catch (Exception ex) {
		}
		return "";
	}

	public int getVersionCode() {
		// Needs appContext, so a DeviceInfo must have been constructed before this is called.
		if (versionCode == -1) {
			PackageManager pm = appContext.getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(appContext.getPackageName(), 0);
				versionCode = info.versionCode;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionCode;
	}

	public String getVersionName() {
		// A null result after a failed lookup is not cached, so the next call tries again.
		if (versionName == null) {
			PackageManager pm = appContext.getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(appContext.getPackageName(), 0);
				versionName = info.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionName;
	}
}
