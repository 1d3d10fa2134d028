package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailPurchaseHandler
    extends RequestCallbackAdapter
{

    OrderDetailPurchaseHandler(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }

    @Override
    public void onSuccess(Object obj)
    {
        handlePurchaseResult((HashMap)obj);
    }

    public void handlePurchaseResult(HashMap hashmap)
    {
        super.onSuccess(hashmap);
        activity.dismissProgress();
        // An Integer status of 0 reloads the order. Any other status shows the reply's message, or
        // the default text when the message is empty. The reply must carry both entries.
        if(((Integer)hashmap.get("status")).intValue() == 0)
        {
            activity.loadOrderDetail();
        } else
        {
            String s = hashmap.get("message").toString();
            if(TextUtils.isEmpty(s))
                activity.showToast(activity.getResources().getString(R.string.purchase_result_error_info));
            else
                activity.showToast(s);
        }
    }

    final OrderDetailActivity activity;
}
