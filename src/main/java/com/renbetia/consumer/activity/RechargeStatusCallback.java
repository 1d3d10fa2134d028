/*
 * Receives a recharge status reply as a map and reads its "status" entry as an Integer. Besides
 * passing the reply and any failure to the base adapter, it changes no state on the recharge
 * screen.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class RechargeStatusCallback extends RequestCallbackAdapter {

    final CashManageRechargeActivity activity;

    RechargeStatusCallback(CashManageRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    public void onStatusLoaded(HashMap response) {

        super.onSuccess(response);

        if (response != null) {

            Integer status = (Integer) response.get("status");
            if (status == 0) {
                // the status is read, but nothing is done with it
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        onStatusLoaded((HashMap) result);
    }

}
