/*
 * Implements each RequestCallback method as a no-op for NBMainActivity, so the outcome of the
 * request is ignored. The only work is in onSuccess, which casts the result to HashMap and throws
 * ClassCastException for any other type.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallback;

class MainEmptyCallback implements RequestCallback {
    final NBMainActivity activity;
    MainEmptyCallback(NBMainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object result) {

        onDataLoaded((HashMap) result);
    }

    public void onDataLoaded(HashMap result) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {

    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onFinish() {

    }
}
