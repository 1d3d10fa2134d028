/*
 * Confirm button of the trade-password dialog: an empty entry only raises a toast and leaves the
 * dialog open, and otherwise the text is sent to balancePay.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * 交易密码输入确定监听器<br>
 */
class DealPasswordConfirmListener implements View.OnClickListener {
	final EditText editText;
	final PurchaseOrderPaymentActivity activity;

	DealPasswordConfirmListener(PurchaseOrderPaymentActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(editText.getText().toString())) {
			activity.showToast("密码不能为空");
		} else {
			activity.balancePay(editText.getText().toString());
			// The dialog is cancelled only after balancePay has been called with the entered text.
			activity.balanceDialog.cancel();
		}
	}
}
