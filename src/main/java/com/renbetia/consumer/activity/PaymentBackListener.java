/*
 * Back button of the payment screen: when fromActivity matches PurchaseOrderDetailActivity's
 * simple name, openProductDetail runs; otherwise the screen just finishes.
 */
package com.renbetia.consumer.activity;

import android.view.View;

/**
 * 返回按钮监听器<br>
 */
class PaymentBackListener implements View.OnClickListener {
	final PurchaseOrderPaymentActivity activity;

	PaymentBackListener(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fromActivity
				.equals(PurchaseOrderDetailActivity.class.getSimpleName())) {
			activity.openProductDetail();
		} else {
			activity.finish();
		}
	}

}
