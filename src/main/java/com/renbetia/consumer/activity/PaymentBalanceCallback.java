/*
 * Handles the balance payment response. Progress covers the request; status 0 updates the order
 * status, and any other status shows a result dialog with the server message or a default error
 * text.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 余额支付返回监听器<br>
 */
class PaymentBalanceCallback extends RequestCallbackAdapter {
	final PurchaseOrderPaymentActivity activity;

	PaymentBalanceCallback(PurchaseOrderPaymentActivity activity) {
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
		if (errorResponse != null) {
			// The whole error body is shown as JSON text.
			activity.showError("余额支付", errorResponse.toString());
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
		activity.dismissProgress();
		// status is unboxed from the map, so it must be present as an Integer.
		int status = (Integer) result.get("status");
		if (status == 0) {
			activity.updateOrderStatus(activity.orderResult);
		} else {
			String msg = result.get("message").toString();
			if (TextUtils.isEmpty(msg)) {
				activity.showResultDialog(
						activity.getResources().getString(R.string.purchase_result_error_info), 2001);
			} else {
				activity.showResultDialog(msg, 2001);
			}
			// The confirm label is restored only on failure, while the button is re-enabled in
			// both cases below.
			activity.paymentButton.setText(R.string.purchase_order_payment_ensure);
		}

		// 重新启用支付按钮
		activity.paymentButton.setEnabled(true);
	}
}
