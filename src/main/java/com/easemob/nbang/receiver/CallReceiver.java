package com.easemob.nbang.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives incoming chat calls. The app has no call screen, so a call is only logged.
 */
public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(CallReceiver.class.getSimpleName(), "incoming call from " + intent.getStringExtra("from"));
	}
}
