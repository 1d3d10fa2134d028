/*
 * Runs on the UI thread when loading groups or conversations fails after login: closes the dialog,
 * logs the chat client out with token unbinding, then shows a toast.
 */
package com.renbetia.consumer;

import android.widget.Toast;

import com.renbetia.consumeriw.R;

class LoginFailureTask implements Runnable {
    final LoginCallback callback;
    LoginFailureTask(LoginCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.progressDialog.dismiss();
        ChatHelper.getInstance().logout(true, null);
        Toast.makeText(callback.activity, R.string.login_failure_failed, Toast.LENGTH_SHORT).show();
    }
}
