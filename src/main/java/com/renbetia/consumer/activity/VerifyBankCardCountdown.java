package com.renbetia.consumer.activity;

import android.os.CountDownTimer;

/**
 * My reset captcha button count down.
 */
class VerifyBankCardCountdown extends CountDownTimer {

    final CashManagerVerifyAddBankCardActivity activity;

    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to
     *            {@link #start()} until the countdown is done and
     *            {@link #onFinish()} is called.
     * @param countDownInterval
     *            The interval along the way to receive
     *            {@link #onTick(long)} callbacks.
     */
    VerifyBankCardCountdown(CashManagerVerifyAddBankCardActivity activity,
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
        // Whole seconds only. For example, 4999 ms left shows "4", because integer division
        // truncates.
        activity.getCaptchaButton.setText(String.valueOf(millisUntilFinished
                / 1000L));
    }

}
