/*
 * Implements RequestCallback directly rather than through the adapter, and every event is left
 * empty. onSuccess only casts the result to a HashMap, so a result of another type throws
 * ClassCastException before reaching the empty handleResponse.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallback;

class SettingCallback implements RequestCallback {
	final SettingActivity activity;

	SettingCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
	}

	@Override
	public void onProgress(long progress, long max) {
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
	}

	@Override
	public void onRetry() {
	}

	@Override
	public void onFinish() {
	}
}
