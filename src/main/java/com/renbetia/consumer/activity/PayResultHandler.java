/*
 * Handles the payment-result message on the recharge screen. msg.obj is turned into a status
 * string, and status 9000 sets RESULT_OK and finishes the activity. Every message then submits an
 * order with the recharge remark and re-enables the submit button with its label restored.
 * Returning false lets the Handler go on to its own handleMessage.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renbetia.consumeriw.R;

class PayResultHandler implements Handler.Callback {
    final CashManageRechargeActivity activity;

    PayResultHandler(CashManageRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Concatenating with "" turns a null obj into the text "null" instead of throwing.
        String resultStatus = "" + msg.obj;

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        activity.submitWechatOrder(activity.rechargeInfo.getRemark());
        activity.ensureButton.setText(R.string.pickerview_submit);
        activity.ensureButton.setEnabled(true);

        return false;
    }
}
