/*
 * Requests a captcha for the add-bank-card verification screen inside a progress dialog. Failures
 * show an error titled with the get-captcha string, taken from the body's "message" field or, when
 * there is no body, from the exception's message. A non-null Captcha is stored on the activity. A
 * null one only dismisses the dialog, leaving any earlier captcha in place.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Captcha;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Captcha callback.
 */
class VerifyBankCardCaptchaCallback extends RequestCallbackAdapter {

    final CashManagerVerifyAddBankCardActivity activity;

    VerifyBankCardCaptchaCallback(
            CashManagerVerifyAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress(R.string.account_get_captcha);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
        activity.dismissProgress();
        if (errResponse == null) {
            activity.showError(activity.getResources().getString(
                    R.string.account_get_captcha), throwable.getMessage());
        } else {
            activity.showError(activity.getResources().getString(
                    R.string.account_get_captcha),
                    errResponse.optString("message"));
        }
    }

    @Override
    public void onSuccess(Object result) {
        onCaptchaSuccess((Captcha) result);
    }

    public void onCaptchaSuccess(Captcha data) {
        super.onSuccess(data);
        activity.dismissProgress();
        // Only a non-null captcha overwrites the field, so a later request that returns null keeps
        // the data from the previous one.
        if (data != null) {
            activity.captcha = data;
        }
    }
}
