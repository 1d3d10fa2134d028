/*
 * Handles the pay reply on the order detail screen. Success casts the result to HashMap and hides
 * the progress dialog. Status 0 then reloads the order detail; any other status toasts the server
 * message or the purchase_result_error_info string.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailPayHandler
    extends RequestCallbackAdapter
{

    OrderDetailPayHandler(OrderDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onSuccess(Object result)
    {
        handlePayResult((HashMap)result);
    }

    public void handlePayResult(HashMap result)
    {
        super.onSuccess(result);
        activity.dismissProgress();
        // The status key must hold an Integer. A missing key throws NullPointerException on
        // unboxing, and another type throws ClassCastException.
        if(((Integer)result.get("status")).intValue() == 0)
        {
            activity.loadOrderDetail();
        } else
        {
            // toString() needs the message key to be present, and an empty message selects the
            // fallback resource text.
            String message = result.get("message").toString();
            if(TextUtils.isEmpty(message))
                activity.showToast(activity.getResources().getString(R.string.purchase_result_error_info));
            else
                activity.showToast(message);
        }
    }

    final OrderDetailActivity activity;
}
