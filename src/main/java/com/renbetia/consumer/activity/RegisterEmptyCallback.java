/*
 * Callback for a register-screen request whose reply is not used. Failure and success only defer
 * to the base adapter; onSuccess first casts the result to a map, so a non-map result throws
 * there.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class RegisterEmptyCallback extends RequestCallbackAdapter {

    final NBAccountRegisterActivity activity;

    RegisterEmptyCallback(NBAccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
    }

    @Override
    public void onSuccess(Object result) {
        onSuccess((HashMap<String, Object>) result);
    }

    public void onSuccess(HashMap<String, Object> result) {
        super.onSuccess(result);
    }
}
