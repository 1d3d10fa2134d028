/*
 * Routes start page messages: what 1000 opens the main page, 1001 opens the guide page, and any
 * other code is ignored before the base Handler runs.
 */
package com.renbetia.consumer.activity;

import android.os.Handler;
import android.os.Message;

class StartPageHandler extends Handler {
	final StartPageActivity activity;

	StartPageHandler(StartPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			// 进入主页面
			activity.openMainPage();
			break;

		case 1001:
			// 进入引导页面
			activity.openGuidePage();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
