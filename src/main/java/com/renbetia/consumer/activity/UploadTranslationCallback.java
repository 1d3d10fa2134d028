/*
 * Handles the reply that comes before a translation upload from the order detail screen. The reply
 * carries an upload address, which is handed to submitUpload with the activity's file path and the
 * order's shop name. A progress dialog covers the request, and a failure or a non-zero status
 * shows a fixed upload error.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class UploadTranslationCallback extends RequestCallbackAdapter {

	final NBTranslatorOrderDetailActivity activity;

	UploadTranslationCallback(NBTranslatorOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress("正在上传译稿...");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		activity.showError("上传译稿", "上传译稿失败！请重试");
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		super.onProgress(bytesWritten, totalSize);
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((HashMap) result);
	}

	public void handleResult(HashMap result) {
		super.onSuccess(result);
		activity.dismissProgress();
		if (result != null) {
			// A missing status stays -1, so it is treated as a failure instead of being unboxed.
			int status = -1;
			if (result.get("status") != null) {
				status = (Integer) result.get("status");
			}
			if (status == 0) {
				try {
					// The url entry holds a JSON object as text whose url field is the address. A
					// parse error blanks uploadUrl, and no upload is submitted.
					JSONObject urls = new JSONObject((String) result.get("url"));
					activity.uploadUrl = urls.optString("url");
					if (!TextUtils.isEmpty(activity.uploadUrl)) {
						NBTranslatorOrderDetailActivity.submitUpload(activity,
								activity.filePath, activity.uploadUrl,
								activity.order.getShopName());
					}
				} catch (JSONException e) {
					activity.uploadUrl = "";
					e.printStackTrace();
				}
			} else {
				activity.showError("上传译稿", "上传译稿失败！请重试");
			}
		}
	}
}
