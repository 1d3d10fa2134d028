/*
 * onSuccess casts the response to a HashMap, and handleResponse passes that same map to the
 * adapter's onSuccess; the other overrides also just call their base versions.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class PaymentQueryCallback extends RequestCallbackAdapter {
	final PurchaseOrderPaymentActivity activity;

	PaymentQueryCallback(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void onSuccess(Object result) {
		// A result that is not a HashMap throws ClassCastException here.
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
	}
}
