/*
 * Runs on the UI thread after a failed login: closes the progress dialog, shows the login-failed
 * text followed by the SDK message, and sets the user's token to the chat user name.
 */
package com.renbetia.consumer;

import android.widget.Toast;

import com.renbetia.consumeriw.R;

class LoginErrorTask implements Runnable {
    final LoginCallback callback;
    final String message;
    LoginErrorTask(LoginCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.activity, callback.activity.getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
        callback.userInfo.setToken(callback.username);
    }
}
