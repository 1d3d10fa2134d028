package com.easemob.nbang.activity;

import android.support.v4.app.FragmentActivity;

import com.easemob.applib.controller.HXSDKHelper;

/**
 * Base of the chat screens: on resume the chat notification goes away.
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
		HXSDKHelper.getInstance().getNotifier().reset();
	}
}
