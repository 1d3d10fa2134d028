/*
 * Handles an upload for the purchase. Progress text covers the upload and any failure asks the
 * user to retry; on status 0 the url from the data object is kept in extraNote.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 上传译稿的callback监听器<br>
 */
class PurchaseUploadCallback extends RequestCallbackAdapter {
	final PurchaseActivity activity;

	PurchaseUploadCallback(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress("正在上传译稿...");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		activity.showError("上传译稿", "上传译稿失败！请重试");
	}

	@Override
	public void onProgress(long progress, long max) {
		// Progress only goes to the base adapter, and the dialog text does not change.
		super.onProgress(progress, max);
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
		activity.dismissProgress();
		if (result != null) {
			int status = (Integer) result.get("status");
			if (status == 0) {
				JSONObject exJson = (JSONObject) result.get("data");
				// A missing url yields an empty string, while other statuses leave extraNote as it
				// was.
				activity.extraNote = exJson.optString("url");
			}
		}
	}
}
