/*
 * Cleanup on the UI thread when loading chat data after login throws: it closes the progress
 * dialog, logs out through the chat helper and shows a failure toast.
 */
package com.renbetia.consumer.fragment;

import android.widget.Toast;

import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumeriw.R;

class MerchantLogoutRunnable implements Runnable {

    final MerchantLoginCallback callback;

    MerchantLogoutRunnable(MerchantLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        ChatHelper.getInstance().logout(true, null);
        Toast.makeText(callback.fragment.getActivity(), R.string.login_failure_failed, Toast.LENGTH_SHORT).show();
    }
}
