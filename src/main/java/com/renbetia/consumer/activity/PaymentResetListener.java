/*
 * Puts the pay button back to its confirm label and enabled state, then cancels balanceDialog,
 * which must already exist.
 */
package com.renbetia.consumer.activity;

import android.view.View;

import com.renbetia.consumeriw.R;

/**
 * 重置支付按钮<br>
 */
class PaymentResetListener implements View.OnClickListener {
	final PurchaseOrderPaymentActivity activity;

	PaymentResetListener(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.paymentButton.setText(R.string.purchase_order_payment_ensure);

		// 重新启用支付按钮
		activity.paymentButton.setEnabled(true);

		activity.balanceDialog.cancel();
	}
}
