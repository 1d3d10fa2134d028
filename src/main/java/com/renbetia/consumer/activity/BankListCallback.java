/*
 * Handles the bank list reply on the verify-bank-card screen. A non-null map's "result" list is
 * sent to the add-bank-card screen, together with the captcha, phone and card number currently
 * typed into this activity's fields, and then this screen finishes. Start and failure only defer
 * to the base adapter, so a failed request leaves the user here.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;

import com.renbetia.consumer.model.SimpleCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Bank card bank list callback.
 */
class BankListCallback extends RequestCallbackAdapter {

    final CashManagerVerifyAddBankCardActivity activity;

    BankListCallback(CashManagerVerifyAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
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
        if (result != null) {
            // The list is cast without checking its elements, and a missing "result" key puts a
            // null list extra into the intent.
            ArrayList<SimpleCategoryModel> array = (ArrayList<SimpleCategoryModel>) result
                    .get("result");
            Intent intent = new Intent(activity,
                    CashManagerAddBankCardActivity.class);

            intent.putParcelableArrayListExtra("banks_list", array);
            // Field values are read when the reply arrives, so edits made while the request was in
            // flight are what get passed on.
            intent.putExtra("captcha", activity.captchaEdit.getText().toString());
            intent.putExtra("mobile", activity.phoneEdit.getText().toString());
            intent.putExtra("bank_num", activity.bankCardNoEdit.getText().toString());
            activity.startActivity(intent);
            activity.finish();
        }

    }
}
