/*
 * Runs on the UI thread after a failed chat login. It closes the progress dialog, shows a toast
 * with the failure text followed by the SDK message, and still records the username as the token,
 * just as the success path does.
 */
package com.renbetia.consumer.fragment;

import android.widget.Toast;

import com.renbetia.consumeriw.R;

import velvalia.obfuscated.AppPrefs;

class MerchantLoginFailureRunnable implements Runnable {

    final MerchantLoginCallback callback;
    final String message;

    MerchantLoginFailureRunnable(MerchantLoginCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.fragment.getActivity(), callback.fragment.getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();

        if (callback.userInfo == null) {
            AppPrefs.getInstance(callback.fragment.getActivity())
                    .getUserInfo()
                    .setToken(callback.username);
        } else {
            callback.userInfo.setToken(callback.username);
        }
    }
}
