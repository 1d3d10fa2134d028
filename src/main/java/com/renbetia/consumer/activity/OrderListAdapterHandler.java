package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Handles the reply to an action on a listed order. On success the list redraws from the adapter's
 * current items without a reload.
 */
class OrderListAdapterHandler
    extends RequestCallbackAdapter
{

    OrderListAdapterHandler(OrderListActivity orderlistactivity)
    {
        super();
        activity = orderlistactivity;
    }

    @Override
    public void onSuccess(Object obj)
    {
        handleAdapterResult((HashMap)obj);
    }

    public void handleAdapterResult(HashMap hashmap)
    {
        super.onSuccess(hashmap);
        activity.dismissProgress();
        // The reply must hold an Integer status. A non-zero status needs a message entry.
        if(((Integer)hashmap.get("status")).intValue() == 0)
        {
            activity.orderAdapter.notifyDataSetChanged();
        } else
        {
            String s = hashmap.get("message").toString();
            if(TextUtils.isEmpty(s))
                activity.showToast(activity.getResources().getString(R.string.purchase_result_error_info));
            else
                activity.showToast(s);
        }
    }

    final OrderListActivity activity;
}
