/*
 * Closes the settings activity and then clears all stored session data, running on the UI thread
 * through SettingLogoutCallback.
 */
package com.renbetia.consumer.activity;

import velvalia.obfuscated.AppPrefs;

class LogoutSuccessRunnable implements Runnable {
	final SettingLogoutCallback callback;

	LogoutSuccessRunnable(SettingLogoutCallback oc) {
		this.callback = oc;
	}

	public void run() {
		callback.activity.finish();
		// 清除所有session信息
		AppPrefs.getInstance(callback.activity).clearAllSession();
	}
}
