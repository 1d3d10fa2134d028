/*
 * Callback for the order detail screen whose start, failure and success overrides pass straight
 * through to RequestCallbackAdapter; a success result is cast to HashMap on the way.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailMapHandler
    extends RequestCallbackAdapter
{

    OrderDetailMapHandler(OrderDetailActivity activity)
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
        // A result of another type throws ClassCastException here, while a null result passes
        // through as null.
        handleMapResult((HashMap)result);
    }

    public void handleMapResult(HashMap result)
    {
        super.onSuccess(result);
    }

    final OrderDetailActivity activity;
}
