/*
 * Handles the server's reply to a request that adds a bank card. A true result shows a success
 * toast, sets RESULT_OK and closes the add-card screen. A false result shows a retry toast and
 * leaves the screen open. Start and failure events go only to the base adapter.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class AddBankCardCallback extends RequestCallbackAdapter {

    final CashManagerAddBankCardActivity activity;

    AddBankCardCallback(CashManagerAddBankCardActivity activity) {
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

        if (result) {
            activity.showToast("添加成功");
            // RESULT_OK goes back to the screen that launched this one for a result, such as the
            // card list, which starts it with request code 1012.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast("添加银行卡失败，请重试");
        }
    }

    @Override
    public void onSuccess(Object result) {
        onAddResult((Boolean)result);
    }

}
