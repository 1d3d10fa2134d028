/*
 * Loads the coupons available for an order into the detail screen. When any exist, the coupon
 * button appears, the activity's list is replaced, the first coupon is preselected and the shown
 * discount and total are updated. A null response, or a missing or empty list, hides the button.
 */
package com.renbetia.consumer.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.CouponInfo;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 优惠信息返回<br>
 */
class OrderDetailCouponCallback extends RequestCallbackAdapter {
	final PurchaseOrderDetailActivity activity;

	OrderDetailCouponCallback(PurchaseOrderDetailActivity activity) {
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

	@SuppressWarnings("unchecked")
	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
		if (result == null) {
			activity.selectCouponButton.setVisibility(View.GONE);
		} else {
			List<CouponInfo> coupons = (List<CouponInfo>) result.get("result");
			if (coupons != null && coupons.size() > 0) {
				activity.selectCouponButton.setVisibility(View.VISIBLE);
				activity.couponList.clear();
				activity.couponList.addAll(coupons);
				// The first coupon is chosen by default; if that entry is null, the next check
				// leaves both price views unchanged.
				activity.selectedCoupon = coupons.get(0);
				if (activity.selectedCoupon != null) {
					activity.couponPriceView.setText("-" + activity.selectedCoupon.getAmount());
					// The shown total is the order price minus the coupon amount, with two
					// decimals and 元 appended, e.g. 100 minus 15 shows "85.00元"; orderResult
					// itself is not changed here.
					activity.totalPriceView.setText(String.format("%.2f", (activity.orderResult.getTotalPrice() - activity.selectedCoupon.getAmount())) + "元");
				}
			} else {
				activity.selectCouponButton.setVisibility(View.GONE);
			}
		}
	}
}
