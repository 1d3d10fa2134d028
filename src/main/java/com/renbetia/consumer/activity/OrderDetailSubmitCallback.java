/*
 * Handles the order creation request from the detail screen. Progress covers the request and
 * server errors show their message. A returned order sends the user to
 * PurchaseOrderPaymentActivity with the activity's orderResult.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;

import com.renbetia.consumer.model.OrderResult;
import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 订单提交返回的监听器<br>
 */
class OrderDetailSubmitCallback extends RequestCallbackAdapter {
	final PurchaseOrderDetailActivity activity;

	OrderDetailSubmitCallback(PurchaseOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress(R.string.purchase_order_create_hint);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		// Without an error body only the progress is removed.
		if (errorResponse != null)
			activity.showError("购买", errorResponse.optString("message"));
	}

	@Override
	public void onSuccess(Object result) {
		handleOrderResult((OrderResult) result);
	}

	public void handleOrderResult(OrderResult result) {
		super.onSuccess(result);
		activity.dismissProgress();

		if (result != null) {
			// The local order takes the server's order id as both its product name and its order
			// number.
			activity.orderResult.setProductName(result.getOrderId());
			activity.orderResult.setOrderNo(result.getOrderId());
			// The order handed on carries the amount to pay, after the chosen coupon.
			if (activity.selectedCoupon != null) {
				// OrderDetailCouponCallback only changed the shown text, so the full price is
				// reduced here, e.g. 100 with a 15 coupon is handed on as 85.
				activity.orderResult.setTotalPrice(activity.orderResult.getTotalPrice() - activity.selectedCoupon.getAmount());
			}
			Intent intent = new Intent(activity, PurchaseOrderPaymentActivity.class);
			// PaymentBackListener compares fromActivity against this same simple name to decide
			// where back goes.
			intent.putExtra("from_activity", PurchaseOrderDetailActivity.class.getSimpleName());
			intent.putExtra("order_result", activity.orderResult);
			activity.startActivity(intent);
		} else {
			activity.showToast("提交订单失败，请Debug!");
		}
	}
}
