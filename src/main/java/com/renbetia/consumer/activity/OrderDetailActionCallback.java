/*
 * Handles the reply to a request made from the order detail screen. After the progress dialog is
 * dismissed, a reply map whose status is 0 makes the activity reload the order. Any other status
 * shows the server message as a toast, or a generic purchase error string when that message is
 * missing or empty. onStart and onFailure only defer to the base adapter.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailActionCallback extends RequestCallbackAdapter {

	final NBTranslatorOrderDetailActivity activity;

	OrderDetailActionCallback(NBTranslatorOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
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
			// A missing message becomes null, so the empty check below covers it as well.
			String msg = result.get("message") == null ? null : result.get("message").toString();
			if (TextUtils.isEmpty(msg)) {
				activity.showToast(activity.getResources().getString(
						R.string.purchase_result_error_info));
			} else {
				activity.showToast(msg);
			}
		}
	}
}
