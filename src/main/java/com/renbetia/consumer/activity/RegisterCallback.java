/*
 * Submits registration inside a progress dialog and routes the returned UserInfo. Failures show an
 * error titled with the register string, taken from the body's "message" or the exception. A user
 * whose isVerified() is true is treated as an error: its city field is parsed as JSON and that
 * JSON's "message" is shown. Otherwise the user is saved to AppPrefs and through saveUserInfo, and
 * the activity finishes.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Register callback.
 */
class RegisterCallback extends RequestCallbackAdapter {
    final NBAccountRegisterActivity activity;

    RegisterCallback(NBAccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress(R.string.register);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
        activity.dismissProgress();
        if (errResponse == null) {
            activity.showError(
                    activity.getResources().getString(R.string.account_register),
                    throwable.getMessage());
        } else {
            activity.showError(
                    activity.getResources().getString(R.string.account_register),
                    errResponse.optString("message"));
        }
    }

    @Override
    public void onSuccess(Object result) {
        onSuccess((UserInfo) result);
    }

    public void onSuccess(UserInfo user) {
        super.onSuccess(user);
        activity.dismissProgress();
        if (user != null) {
            if (user.isVerified()) {
                try {
                    // In this branch the city string carries a JSON error object. If it is not
                    // valid JSON, the exception is printed and nothing is shown, so the user stays
                    // on the form without feedback.
                    JSONObject result = new JSONObject(user.getCity());
                    if (result != null) {
                        activity.showError(activity.getResources().getString(
                                R.string.account_register),
                                result.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // The user is stored both in preferences and through the activity's saveUserInfo
                // before finish(), so both copies exist by the time this screen closes.
                AppPrefs.getInstance(activity).setUserInfo(user);

                activity.saveUserInfo(user);
                activity.finish();
            }

        }
    }
}
