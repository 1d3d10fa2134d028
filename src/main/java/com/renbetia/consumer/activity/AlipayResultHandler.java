/*
 * Handles the message that carries a payment result code. Code 9000 updates the order status and
 * then calls startWxPayment(1); anything else shows a failure dialog. In both cases the pay button
 * gets its confirm label back and is enabled again.
 */
package com.renbetia.consumer.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renbetia.consumeriw.R;
import android.util.Log;

class AlipayResultHandler implements Handler.Callback {
	final PurchaseOrderPaymentActivity activity;

	AlipayResultHandler(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 结果为9000则代表支付成功
		if (TextUtils.equals("" + msg.obj, "9000")) {
			Log.i(PurchaseOrderPaymentActivity.class.getSimpleName(), "支付宝支付成功！");
			activity.updateOrderStatus(activity.orderResult);
			activity.startWxPayment(1);
		} else {
			activity.showError(
					activity.getResources().getString(R.string.purchase_result_error_title),
					"支付宝支付失败！");
		}
		activity.paymentButton.setText(R.string.purchase_order_payment_ensure);
		// 重新启用支付按钮
		activity.paymentButton.setEnabled(true);
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}
