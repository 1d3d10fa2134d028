/*
 * Receives a signed order and, when status is 0, passes the fields of its data object to
 * wxPayLauncher.setPayInfo; other statuses and a null response change nothing.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 订单签名返回<br>
 */
class PaymentSignatureCallback extends RequestCallbackAdapter {
	final PurchaseOrderPaymentActivity activity;

	PaymentSignatureCallback(PurchaseOrderPaymentActivity activity) {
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
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
		if (result != null) {
			int status = (Integer) result.get("status");
			if (status == 0) {
				JSONObject json = (JSONObject) result.get("data");
				// Arguments go in the order prepayid, package, noncestr, timestamp, sign. Missing
				// string fields become empty strings, while timestamp goes through String.valueOf,
				// so a number 12345 becomes "12345" and a missing one becomes "null".
				activity.wxPayLauncher.setPayInfo(json.optString("prepayid"),
						json.optString("package"),
						json.optString("noncestr"),
						String.valueOf(json.opt("timestamp")),
						json.optString("sign"));
			}
		}
	}
}
