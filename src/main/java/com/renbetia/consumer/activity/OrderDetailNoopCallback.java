/*
 * Request callback for the order detail screen that only forwards each event to the base adapter
 * and ignores the outcome, so no progress dialog, toast or refresh follows. The result is cast to
 * a HashMap before it is passed on.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailNoopCallback extends RequestCallbackAdapter {

	final NBTranslatorOrderDetailActivity activity;

	OrderDetailNoopCallback(NBTranslatorOrderDetailActivity activity) {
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
	}
}
