/*
 * Opens NBAccountUpdateDealPwdActivity in forget-password mode; SetDealPasswordListener opens the
 * same screen with "set_pwd" instead.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;

/**
 * 忘记交易密码<br>
 */
class ForgetDealPasswordListener implements View.OnClickListener {
	final PurchaseOrderPaymentActivity activity;

	ForgetDealPasswordListener(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				activity, NBAccountUpdateDealPwdActivity.class);
		// The tag_from_where value is the only difference between the two listeners' intents.
		intent.putExtra("tag_from_where", "forget_pwd");
		activity.startActivity(intent);
	}
}
