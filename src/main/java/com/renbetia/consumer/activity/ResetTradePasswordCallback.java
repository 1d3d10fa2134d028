/*
 * Tracks a reset-trade-password request from the password screen; a progress dialog is shown at
 * start and dismissed on every outcome. Status 0 sets RESULT_OK, shows a success toast and
 * finishes the activity. Any other status shows the server message as an error, and a null result
 * shows a fixed failure error. On failure, the error body, if any, is shown and the throwable's
 * stack trace is printed.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class ResetTradePasswordCallback extends RequestCallbackAdapter {

	final NBSetPasswordActivity activity;

	ResetTradePasswordCallback(NBSetPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress("重置交易密码...");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject responseBody) {
		super.onFailure(statusCode, headers, throwable, responseBody);
		activity.dismissProgress();
		if (responseBody != null) {
			activity.showError("重置交易密码密码", responseBody.toString());
		}

		if (throwable != null) {
			throwable.printStackTrace();
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((HashMap) result);
	}

	public void handleResult(HashMap result) {
		super.onSuccess(result);
		activity.dismissProgress();
		if (result == null) {
			activity.showError("重置交易密码", "重置交易密码失败！请重试");
		} else {
			if ((Integer) result.get("status") == 0) {
				activity.setResult(Activity.RESULT_OK);
				activity.showToast("重置交易密码成功！");
				activity.finish();
			} else {
				activity.showError("重置交易密码密码", result.get("message")
						.toString());
			}
		}
	}
}
