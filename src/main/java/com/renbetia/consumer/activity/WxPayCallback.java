/*
 * Completes a WeChat Pay recharge once the server returns prepay data. When the reply's "status"
 * is 0, the prepay id, package, nonce, timestamp and sign from the "data" object are set on the
 * activity's wxPayRequest. Payment then starts with the "wxpay" key from the activity's
 * paymentMethods map, the recharge info given at construction and the amount typed in. With
 * another status, or with no such key, nothing is started.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.CashManageRechargeInfo;
import com.renbetia.consumer.model.WxPaymentKey;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class WxPayCallback extends RequestCallbackAdapter {

    final CashManageRechargeActivity activity;
    final CashManageRechargeInfo info;

    WxPayCallback(CashManageRechargeActivity activity, CashManageRechargeInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

    }

    public void onPrepayResponse(HashMap response) {

        super.onSuccess(response);

        if (response != null) {

            Integer status = (Integer) response.get("status");
            if (status != null && status == 0) {
                JSONObject data = (JSONObject) response.get("data");

                // The timestamp is read with opt and String.valueOf, so a number and a string both
                // become text.
                activity.wxPayRequest.setPayInfo(data.optString("prepayid"),
                        data.optString("package"), data.optString("noncestr"),
                        String.valueOf(data.opt("timestamp")), data.optString("sign"));

                WxPaymentKey key = (WxPaymentKey) activity.paymentMethods.get("wxpay");

                if (key != null) {

                    // The typed amount is multiplied by 100 and rounded to a whole number of
                    // hundredths. For example, "12.34" gives 1234, and rounding instead of
                    // truncating keeps a product such as 1233.9999 at 1234.
                    activity.wxPayRequest.startPay("Acme充值",
                            "Acme充值",
                            info.getAmount(),
                            info.getRemark(), (int) Math.round(Double.parseDouble(activity.moneyInput.getText().toString()) * 100),
                            key.getAppId(), key.getMchId(), key.getApiKey(), null);
                }
            }
        }

    }

    @Override
    public void onSuccess(Object result) {
        onPrepayResponse((HashMap) result);
    }

}
