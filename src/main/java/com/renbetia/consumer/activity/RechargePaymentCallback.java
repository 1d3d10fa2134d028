/*
 * Loads the map of payment methods for the recharge screen and continues a pay request that was
 * waiting for it. hasPendingOrder decides whether a loading dialog is shown at start and whether
 * checkAmountAndPay runs when the map arrives. It is cleared after any non-null map, so a later
 * reload does not pay again. Failures and retries dismiss the dialog and reset the pay button
 * before showing an error.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class RechargePaymentCallback extends RequestCallbackAdapter {

    final CashManageRechargeActivity activity;

    RechargePaymentCallback(CashManageRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (activity.hasPendingOrder) {
            activity.showProgress(R.string.loading_data);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {

        super.onFailure(statusCode, headers, throwable, errorResponse);

        activity.dismissProgress();
        activity.resetPayButton();

        if (errorResponse != null) {
            // With an error body the whole JSON text is shown; without one, the throwable's
            // localized message is shown.
            activity.showError("支付", errorResponse.toString());
        } else {
            activity.showError("支付", throwable.getLocalizedMessage());
        }
    }

    public void onMethodsLoaded (HashMap methods) {

        super.onSuccess(methods);

        activity.dismissProgress();

        // The map is stored even when null, replacing earlier methods. WxPayCallback later reads
        // its "wxpay" entry.
        activity.paymentMethods = methods;

        if (activity.paymentMethods != null) {

            if (activity.hasPendingOrder) {
                activity.checkAmountAndPay();
            }

            activity.hasPendingOrder = false;
        }

    }

    /**
     * A retry is reported to the user as an expired login token, using the token-expiry title and
     * message resources.
     */
    @Override
    public void onRetry () {
        super.onRetry();

        activity.dismissProgress();
        activity.resetPayButton();

        activity.showError(R.string.error_token_expire,
                R.string.login_auth_token_expire);
    }

    @Override
    public void onSuccess(Object result) {
        onMethodsLoaded((HashMap)result);
    }

}
