/*
 * Receives the update check result and logs it; when the info object is present and its a flag is
 * false, it shows the no-update dialog.
 */
package com.renbetia.consumer.activity;

import android.util.Log;

import com.renbetia.consumeriw.R;

/**
 * 检查更新<br>
 */
class SettingUpdateListener implements com.umeng.update.l {
	final SettingActivity activity;

	SettingUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int updateStatus, com.umeng.update.p updateInfo) {
		Log.i(SettingActivity.class.getSimpleName(), "umeng update : onUpdateReturned()---" + updateInfo);
		// A null info object is only logged, and no dialog appears.
		if (updateInfo != null && !updateInfo.a) {
			// 没有可用更新时提示
			activity.showError(R.string.setting_check_update, R.string.setting_check_no_update);
			Log.i(SettingActivity.class.getSimpleName(), "umeng update right check: onUpdateReturned()");
		}
	}
}
