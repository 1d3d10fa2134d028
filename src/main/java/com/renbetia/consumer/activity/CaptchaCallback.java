/*
 * Requests a captcha for the captcha screen, with a progress dialog spanning the request. Failures
 * show an error titled with the get-captcha string. A Captcha object returned on success is stored
 * in the activity's captcha field. A null success shows a fixed note instead, so any earlier
 * captcha value stays in place.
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
class CaptchaCallback extends RequestCallbackAdapter {

    final NBCaptchaActivity activity;

    CaptchaCallback(NBCaptchaActivity activity) {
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
        // With no JSON error body, the throwable's message is shown. Otherwise the body's "info"
        // field is shown, which optString turns into an empty string if it is absent.
        if (errResponse == null) {
            activity.showError(activity.getResources().getString(
                    R.string.account_get_captcha), throwable.getMessage());
        } else {
            activity.showError(activity.getResources().getString(
                    R.string.account_get_captcha),
                    errResponse.optString("info"));
        }
    }

    @Override
    public void onSuccess(Object result) {
        onCaptchaSuccess((Captcha) result);
    }

    public void onCaptchaSuccess(Captcha data) {
        super.onSuccess(data);
        activity.dismissProgress();
        if (data == null) {
            activity.showError(R.string.account_get_captcha,
                    R.string.account_note_send_captcha);
        } else {
            activity.captcha = data;
        }
    }

}
