/*
 * Handles a reply about orders already listed. Success hides the progress dialog; status 0 redraws
 * the order adapter, and any other status toasts the server message or a fallback string. Start
 * and failure only forward to the adapter.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderListRefreshHandler
    extends RequestCallbackAdapter
{

    OrderListRefreshHandler(OrderListActivity activity)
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
        handleRefreshResult((HashMap)result);
    }

    public void handleRefreshResult(HashMap result)
    {
        super.onSuccess(result);
        activity.dismissProgress();
        // status must be an Integer under that key, because unboxing a missing one throws
        // NullPointerException.
        if(((Integer)result.get("status")).intValue() == 0)
        {
            activity.orderAdapter.notifyDataSetChanged();
        } else
        {
            // The message key must be present for toString(), and an empty value falls back to the
            // purchase_result_error_info string.
            String message = result.get("message").toString();
            if(TextUtils.isEmpty(message))
                activity.showToast(activity.getResources().getString(R.string.purchase_result_error_info));
            else
                activity.showToast(message);
        }
    }

    final OrderListActivity activity;
}
