/*
 * When a captcha result arrives for AccountInfoUpdateChangePhoneActivity, hides the progress
 * dialog, stores the captcha even if it is null, stops the resend timer, and restores the captcha
 * button's label and enabled state.
 */
package com.renbetia.consumer.activity;

import obtevo.nblibrary.model.Captcha;
import com.renbetia.consumeriw.R;

import velvalia.obfuscated.RequestCallbackAdapter;

class PhoneCaptchaCallback extends RequestCallbackAdapter {
    final AccountInfoUpdateChangePhoneActivity activity;
    PhoneCaptchaCallback(AccountInfoUpdateChangePhoneActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object result) {
        onCaptchaSuccess((Captcha) result);
    }

    public void onCaptchaSuccess(Captcha captcha) {
        super.onSuccess(captcha);

        activity.dismissProgress();

        activity.captcha = captcha;
        // The timer is cancelled before the label is reset, so no later tick can overwrite the
        // restored text.
        activity.captchaTimer.cancel();
        activity.captchaButton.setEnabled(true);
        activity.captchaButton.setText(activity.getResources().getString(R.string.register_get_captcha));
    }
}
