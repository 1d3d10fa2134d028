/*
 * Drives the feedback screen through its submit request. A progress indicator covers the request;
 * a true result shows a thank-you toast and closes the screen, and a false result or a server
 * error shows an error dialog.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 意见反馈的返回值监听器<br>
 */
class FeedbackCallback extends RequestCallbackAdapter {
	final SettingFeedbackActivity activity;

	FeedbackCallback(SettingFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress(R.string.loading_data);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		// With no error body the progress is dismissed but nothing is shown; otherwise the info
		// field is displayed, or an empty string if that field is absent.
		if (errorResponse != null) {
			activity.showError(activity.getResources().getString(R.string.setting_feedback_title),
					errorResponse.optString("info"));
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((Boolean) result);
	}

	public void handleResult(Boolean result) {
		super.onSuccess(result);
		activity.dismissProgress();
		if (result) {
			activity.showToast(R.string.setting_feedback_success);
			activity.finish();
		} else {
			activity.showError(R.string.setting_feedback_title,
					R.string.setting_feedback_failed);
		}
	}
}
