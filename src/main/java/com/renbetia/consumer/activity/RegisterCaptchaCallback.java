/*
 * Requests a registration captcha inside a progress dialog. On failure it shows the body's
 * "message" or the exception text, then calls resetCaptchaButton; a null success also resets the
 * button. A non-null Captcha is stored on the activity, and the captcha input is cleared for the
 * new code.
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
class RegisterCaptchaCallback extends RequestCallbackAdapter {

    final NBAccountRegisterActivity activity;

    RegisterCaptchaCallback(NBAccountRegisterActivity activity) {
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
        // This is the same reset that RegisterCountdown runs when its countdown ends, so a failed
        // request leaves the button as a finished countdown would.
        activity.resetCaptchaButton();
    }

    @Override
    public void onSuccess(Object result) {
        onCaptchaSuccess((Captcha) result);
    }

    public void onCaptchaSuccess(Captcha data) {
        super.onSuccess(data);
        activity.dismissProgress();
        if (data == null) {
            activity.resetCaptchaButton();
        } else {
            activity.captcha = data;
            activity.captchaEdit.setText("");
        }
    }

}
