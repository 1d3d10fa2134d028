/*
 * Handles the login request for NBLoginActivity. A progress dialog shows on start and is dismissed
 * on either outcome. A failure shows either the throwable's message or the error body's "info"
 * field. When the returned UserInfo has verified false, the user is saved to AppPrefs and through
 * saveUserInfo, and the screen finishes with RESULT_OK.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;

import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.RequestCallbackAdapter;

class LoginCallback extends RequestCallbackAdapter {
    final NBLoginActivity activity;
    LoginCallback(NBLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress(R.string.account_login);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

        activity.dismissProgress();
        if (errorResponse == null) {
            // With no error body, throwable must be non-null. With a body, a missing "info" key
            // shows "".
            activity.showError(activity.getResources().getString(R.string.account_login), throwable.getMessage());
        } else {
            activity.showError(activity.getResources().getString(R.string.account_login),
                    errorResponse.optString("info"));
        }
    }

    @Override
    public void onSuccess(Object result) {
        onLoginSuccess((UserInfo) result);
    }

    public void onLoginSuccess(UserInfo userInfo) {
        super.onSuccess(userInfo);

        activity.dismissProgress();

        // userInfo is read without a null check, so a null result throws NullPointerException
        // here.
        if (userInfo.verified) {
            activity.showError("登陆失败", userInfo.getCity());
        } else {
            AppPrefs.getInstance(activity).setUserInfo(userInfo);

            activity.saveUserInfo(userInfo);
            // The result is set before finish so the caller's onActivityResult sees RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
