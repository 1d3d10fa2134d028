/*
 * Takes the Boolean reply to a bank-card add request but only passes it, and any failure, to the
 * base adapter. It shows nothing and leaves the add-card screen open. onSuccess casts the raw
 * result and routes it through onAddResult.
 */
package com.renbetia.consumer.activity;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class AddBankCardNoopCallback extends RequestCallbackAdapter {

    final CashManagerAddBankCardActivity activity;

    AddBankCardNoopCallback(CashManagerAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

    }

    public void onAddResult(Boolean result) {

        super.onSuccess(result);

    }

    @Override
    public void onSuccess(Object result) {
        onAddResult((Boolean)result);
    }

}
