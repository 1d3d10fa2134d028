/*
 * Shows a short toast on the logout callback's activity when unbinding fails;
 * SettingLogoutCallback posts it to the UI thread.
 */
package com.renbetia.consumer.activity;

import android.widget.Toast;

class LogoutFailureRunnable implements Runnable {
	final SettingLogoutCallback callback;

	LogoutFailureRunnable(SettingLogoutCallback oc) {
		this.callback = oc;
	}

	public void run() {
		Toast.makeText(callback.activity, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
	}
}
