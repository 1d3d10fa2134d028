/*
 * Handles a status-map reply for the order detail screen and has no start or failure hooks of its
 * own. After the progress dialog is dismissed, status 0 reloads the order. Otherwise the reply's
 * message, or a generic purchase error string if that message is empty, is shown as a toast.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailPayCallback extends RequestCallbackAdapter {

	final NBTranslatorOrderDetailActivity activity;

	OrderDetailPayCallback(NBTranslatorOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((HashMap) result);
	}

	public void handleResult(HashMap result) {
		super.onSuccess(result);
		activity.dismissProgress();
		if ((Integer) result.get("status") == 0) {
			activity.refreshOrder();
		} else {
			String msg = result.get("message").toString();
			if (TextUtils.isEmpty(msg)) {
				activity.showToast(activity.getResources().getString(
						R.string.purchase_result_error_info));
			} else {
				activity.showToast(msg);
			}

		}
	}
}
