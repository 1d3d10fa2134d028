package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Every method only passes through to RequestCallbackAdapter. A map reply changes nothing on
 * OrderDetailActivity.
 */
class OrderDetailMapHandler
    extends RequestCallbackAdapter
{

    OrderDetailMapHandler(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }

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
        handleMapResult((HashMap)obj);
    }

    public void handleMapResult(HashMap hashmap)
    {
        super.onSuccess(hashmap);
    }

    final OrderDetailActivity activity;
}
