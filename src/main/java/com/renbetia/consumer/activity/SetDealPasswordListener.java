/*
 * Opens NBAccountUpdateDealPwdActivity with tag_from_where set to "set_pwd", the same screen
 * ForgetDealPasswordListener opens with "forget_pwd".
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;

class SetDealPasswordListener implements View.OnClickListener {
	final PurchaseOrderPaymentActivity activity;

	SetDealPasswordListener(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				activity, NBAccountUpdateDealPwdActivity.class);
		intent.putExtra("tag_from_where", "set_pwd");
		activity.startActivity(intent);
	}
}
