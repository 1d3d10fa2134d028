/*
 * Fetches the payment keys into the activity's paymentKeys. The keysUnavailable flag decides
 * whether progress is shown and whether the selected channel opens as soon as the keys arrive.
 * Failures and onRetry reset the pay button and show an error.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 订单支付返回监听器<br>
 */
class PaymentOrderCallback extends RequestCallbackAdapter {
	final PurchaseOrderPaymentActivity activity;

	PaymentOrderCallback(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (activity.keysUnavailable) {
			activity.showProgress(R.string.loading_data);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		activity.resetPayButton();

		if (errorResponse != null) {
			activity.showError("支付", errorResponse.toString());
		} else {
			// Without an error body, the throwable's localized message is shown.
			activity.showError("支付", throwable.getLocalizedMessage());
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
		activity.dismissProgress();
		activity.paymentKeys = result;
		if (activity.paymentKeys != null) {
			// keysUnavailable is cleared after any non-null result, so a later fetch only
			// refreshes paymentKeys without opening a channel.
			if (activity.keysUnavailable)
				// 打开支付方式
				activity.payWithSelectedChannel();
			activity.keysUnavailable = false;
		}
	}

	@Override
	public void onRetry() {
		super.onRetry();
		activity.dismissProgress();
		activity.resetPayButton();
		// A retry event is reported to the user as an expired login token.
		activity.showError(R.string.error_token_expire, R.string.login_auth_token_expire);
	}
}
