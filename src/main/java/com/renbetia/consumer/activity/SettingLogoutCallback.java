/*
 * Receives the logout outcome and posts LogoutSuccessRunnable or LogoutFailureRunnable through
 * runOnUiThread. Their finish and toast then run on the UI thread, whichever thread reports the
 * result; progress events are ignored.
 */
package com.renbetia.consumer.activity;

import com.easemob.EMCallBack;

/**
 * 退出账号的返回值监听器<br>
 */
class SettingLogoutCallback implements EMCallBack {
	final SettingActivity activity;

	SettingLogoutCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new LogoutFailureRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new LogoutSuccessRunnable(this));
	}
}
