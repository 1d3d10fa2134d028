/*
 * Counts down the resend delay on NBForgetPwdActivity's captcha button. Each tick shows the
 * seconds left, and the button is reset when time runs out.
 */
package com.renbetia.consumer.activity;

import android.os.CountDownTimer;

class ForgetPwdCountDownTimer extends CountDownTimer {
    final NBForgetPwdActivity activity;
    ForgetPwdCountDownTimer(NBForgetPwdActivity activity, long millisInFuture,
                            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resetCaptchaButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59900 ms shows as 59.
        activity.captchaButton.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
    }
}
