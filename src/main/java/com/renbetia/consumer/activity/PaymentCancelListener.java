/*
 * Closes the activity's result dialog if one has been created; a click before that does nothing.
 */
package com.renbetia.consumer.activity;

import android.view.View;

class PaymentCancelListener implements View.OnClickListener {
	final PurchaseOrderPaymentActivity activity;

	PaymentCancelListener(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.resultDialog != null)
			activity.resultDialog.cancel();
	}
}
