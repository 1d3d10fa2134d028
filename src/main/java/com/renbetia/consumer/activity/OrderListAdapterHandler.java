/*
 * Handles a reply for the order list. Success hides the progress dialog; status 0 makes the order
 * adapter redraw its current items, and any other status toasts the server message or a fallback
 * string. No list data changes here, so the adapter's items must already hold the change.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderListAdapterHandler
    extends RequestCallbackAdapter
{

    OrderListAdapterHandler(OrderListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result)
    {
        handleAdapterResult((HashMap)result);
    }

    public void handleAdapterResult(HashMap result)
    {
        super.onSuccess(result);
        activity.dismissProgress();
        // status must be an Integer under that key, or unboxing or the cast throws.
        if(((Integer)result.get("status")).intValue() == 0)
        {
            activity.orderAdapter.notifyDataSetChanged();
        } else
        {
            String message = result.get("message").toString();
            if(TextUtils.isEmpty(message))
                activity.showToast(activity.getResources().getString(R.string.purchase_result_error_info));
            else
                activity.showToast(message);
        }
    }

    final OrderListActivity activity;
}
