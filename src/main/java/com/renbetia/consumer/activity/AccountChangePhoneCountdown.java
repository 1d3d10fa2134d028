package com.renbetia.consumer.activity;

import android.os.CountDownTimer;

import com.renbetia.consumeriw.R;

/**
 * My reset captcha button count down.
 */
class AccountChangePhoneCountdown extends CountDownTimer {

    /**
     * Ticks and finish both write to this activity's captchaButton.
     */
    final AccountInfoUpdateChangePhoneActivity activity;

    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to
     *            {@link #start()} until the countdown is done and
     *            {@link #onFinish()} is called.
     * @param countDownInterval
     *            The interval along the way to receive
     *            {@link #onTick(long)} callbacks.
     */
    AccountChangePhoneCountdown(AccountInfoUpdateChangePhoneActivity activity,
                                long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Runs once the time is up. It re-enables the button and restores its label so a new
        // captcha can be requested.
        activity.captchaButton.setEnabled(true);
        activity.captchaButton.setText(activity.getResources().getString(
                R.string.register_get_captcha));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds, with the fraction dropped by integer division. For example, 59999
        // ms shows "59".
        activity.captchaButton.setText(String.valueOf(millisUntilFinished
                / 1000L));
    }

}
