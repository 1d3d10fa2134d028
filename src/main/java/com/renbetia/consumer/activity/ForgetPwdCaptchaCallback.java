/*
 * Drives the captcha request for NBForgetPwdActivity. A progress dialog shows while it runs and is
 * dismissed on either outcome. A failure or a null captcha resets the captcha button. A non-null
 * captcha is stored in activity.captcha for later use by the activity.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Captcha;

import velvalia.obfuscated.RequestCallbackAdapter;

class ForgetPwdCaptchaCallback extends RequestCallbackAdapter {
    final NBForgetPwdActivity activity;
    ForgetPwdCaptchaCallback(NBForgetPwdActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress(R.string.account_get_captcha);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

        activity.dismissProgress();
        activity.resetCaptchaButton();
        // Without a JSON error body, the throwable's message is shown, so throwable must be
        // non-null then. Otherwise the body's "message" field is shown, or "" if it is absent.
        if (errorResponse == null) {
            activity.showError(activity.getResources().getString(R.string.account_get_captcha), throwable.getMessage());
        } else {
            activity.showError(activity.getResources().getString(R.string.account_get_captcha),
                    errorResponse.optString("message"));
        }
    }

    @Override
    public void onSuccess(Object result) {

        // Any result that is not a Captcha throws ClassCastException here.
        onCaptchaSuccess((Captcha) result);
    }

    public void onCaptchaSuccess(Captcha captcha) {
        super.onSuccess(captcha);

        activity.dismissProgress();

        if (captcha == null) {
            activity.resetCaptchaButton();
        } else {
            activity.captcha = captcha;
        }
    }
}
