/*
 * Receives a picked date, stores it in startTime or endTime according to the activity's
 * isStartTime flag, and then shows it on the given button.
 */
package com.renbetia.consumer.activity;

import android.widget.Button;

import velvalia.obfuscated.DateTextCallback;

class PurchaseTextUpdateCallback implements DateTextCallback {
	final PurchaseActivity activity;
	final Button button;

	PurchaseTextUpdateCallback(PurchaseActivity purchaseActivity, Button button) {
		this.activity = purchaseActivity;
		this.button = button;
	}

	@Override
	public void onTextChanged(String curDate) {
		if (activity.isStartTime) {
			activity.startTime = curDate;
		} else {
			activity.endTime = curDate;
		}
		button.setText(curDate);
	}
}
