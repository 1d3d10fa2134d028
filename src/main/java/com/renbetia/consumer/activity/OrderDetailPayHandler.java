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

    OrderDetailPayHandler(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }

    /**
     * Failure and start are left to the base callback. This handler shows no progress or error for
     * them.
     */
    @Override
    public void onFailure(int i, Header aheader[], Throwable throwable, JSONObject jsonobject)
    {
        super.onFailure(i, aheader, throwable, jsonobject);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onSuccess(Object obj)
    {
        handlePayResult((HashMap)obj);
    }

    public void handlePayResult(HashMap hashmap)
    {
        super.onSuccess(hashmap);
        activity.dismissProgress();
        // An Integer status of 0 reloads the order details. Otherwise the server message is shown,
        // or the default purchase error text when it is empty.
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
