package com.renbetia.consumer.activity;

import android.os.CountDownTimer;

/**
 * My reset captcha button count down.
 */
class DealPwdCountdown extends CountDownTimer {

    final NBAccountUpdateDealPwdActivity activity;

    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to
     *            {@link #start()} until the countdown is done and
     *            {@link #onFinish()} is called.
     * @param countDownInterval
     *            The interval along the way to receive
     *            {@link #onTick(long)} callbacks.
     */
    DealPwdCountdown(NBAccountUpdateDealPwdActivity activity,
                     long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The activity restores the button when the time is up.
        activity.resetCaptchaButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds followed by a fixed suffix. For example, 59999 ms gives "59秒后重发".
        activity.captchaButton.setText(String.valueOf(millisUntilFinished
                / 1000L) + "秒后重发");
    }

}
