/*
 * Receives the result of an extra request made by NBLoginActivity. Every callback only passes
 * through to RequestCallbackAdapter. onSuccess first casts the result to HashMap, so a result of
 * any other type throws ClassCastException, and the map is not used here.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class LoginExtraCallback extends RequestCallbackAdapter {
    final NBLoginActivity activity;
    LoginExtraCallback(NBLoginActivity activity){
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
        onLoaded((HashMap) result);
    }

    public void onLoaded(HashMap result) {
        super.onSuccess(result);
    }
}
