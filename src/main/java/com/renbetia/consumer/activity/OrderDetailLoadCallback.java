/*
 * Drives the load of one order for the detail screen. A progress dialog with the loading text
 * appears at start. On success the order is displayed, stored on the activity, and the loading
 * flag is cleared. On failure the dialog is dismissed and, when the server sent an error body, its
 * info field is shown as an error.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailLoadCallback extends RequestCallbackAdapter {

	final NBTranslatorOrderDetailActivity activity;

	OrderDetailLoadCallback(NBTranslatorOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress(R.string.loading_data);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		if (errorResponse != null) {
			activity.showError("订单详情", errorResponse.optString("info"));
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleOrder((Order) result);
	}

	public void handleOrder(Order order) {
		super.onSuccess(order);
		activity.dismissProgress();
		NBTranslatorOrderDetailActivity.showOrderDetail(activity, order);
		activity.order = order;
		// Only the success path clears loading; onFailure leaves the flag as it was.
		activity.loading = false;
	}
}
