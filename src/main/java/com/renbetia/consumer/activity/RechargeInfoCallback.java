/*
 * Receives the recharge order info and starts payment with it. onStart shows a loading dialog that
 * both outcomes dismiss. On success the info is stored on the activity as rechargeInfo, which
 * PayResultHandler later reads. payByType is then called with 0 when alipayCheck is checked and
 * with 1 otherwise. Failures show the error body's "info" text under a fund-management title.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.CashManageRechargeInfo;
import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class RechargeInfoCallback extends RequestCallbackAdapter {

    final CashManageRechargeActivity activity;

    RechargeInfoCallback(CashManageRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress(R.string.loading_data);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.dismissProgress();
        if (errorResponse != null) {
            activity.showError("资金管理", errorResponse.optString("info"));
        }
    }

    public void onInfoLoaded (CashManageRechargeInfo info) {

        super.onSuccess(info);

        activity.dismissProgress();

        // The info is stored before the null check, so a null reply clears any earlier info and
        // starts no payment.
        activity.rechargeInfo = info;

        if (info != null) {
            if (activity.alipayCheck.isChecked()) {
                activity.payByType(0, info);
            } else {
                activity.payByType(1, info);
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        onInfoLoaded((CashManageRechargeInfo) result);
    }

}
