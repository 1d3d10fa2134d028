/*
 * Handles the purchase reply on the order detail screen the same way as the pay reply. Status 0
 * reloads the order detail; any other status toasts the server message or a fallback string.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailPurchaseHandler
    extends RequestCallbackAdapter
{

    OrderDetailPurchaseHandler(OrderDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result)
    {
        handlePurchaseResult((HashMap)result);
    }

    public void handlePurchaseResult(HashMap result)
    {
        super.onSuccess(result);
        activity.dismissProgress();
        // 0 counts as success, and any other Integer, such as 1, goes to the message branch; a
        // missing status throws on unboxing.
        if(((Integer)result.get("status")).intValue() == 0)
        {
            activity.loadOrderDetail();
        } else
        {
            // The message key must be present for toString(); an empty value falls back to the
            // purchase_result_error_info text.
            String message = result.get("message").toString();
            if(TextUtils.isEmpty(message))
                activity.showToast(activity.getResources().getString(R.string.purchase_result_error_info));
            else
                activity.showToast(message);
        }
    }

    final OrderDetailActivity activity;
}
