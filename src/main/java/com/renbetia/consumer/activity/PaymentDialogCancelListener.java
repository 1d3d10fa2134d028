/*
 * Behaves like PaymentCancelListener: cancels resultDialog when it exists and otherwise ignores
 * the click.
 */
package com.renbetia.consumer.activity;

import android.view.View;

class PaymentDialogCancelListener implements View.OnClickListener {
	final PurchaseOrderPaymentActivity activity;

	PaymentDialogCancelListener(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.resultDialog != null)
			activity.resultDialog.cancel();
	}
}
