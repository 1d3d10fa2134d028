/*
 * Receives a data request's result for NBMainActivity. Every callback only passes through to
 * RequestCallbackAdapter. onSuccess first casts the result to HashMap, so a result of any other
 * type throws ClassCastException, and the map itself is not used here.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class MainDataCallback extends RequestCallbackAdapter {
    final NBMainActivity activity;
    MainDataCallback(NBMainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onSuccess(Object result) {
        onDataLoaded((HashMap) result);
    }

    public void onDataLoaded(HashMap result) {
        super.onSuccess(result);
    }
}
