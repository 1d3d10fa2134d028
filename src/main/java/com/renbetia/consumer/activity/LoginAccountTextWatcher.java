/*
 * Keeps NBLoginActivity's clear-account button visible only while accountEdit holds text. Only
 * afterTextChanged does any work, and it reads the field itself rather than the Editable passed
 * in.
 */
package com.renbetia.consumer.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginAccountTextWatcher implements TextWatcher {
    final NBLoginActivity activity;
    LoginAccountTextWatcher(NBLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.accountEdit.getText().length() > 0) {
            // Visibility only changes between GONE and VISIBLE, so a button set to INVISIBLE
            // elsewhere is left alone. Empty text hides the button; one or more characters show
            // it.
            if (activity.clearAccountButton.getVisibility() == View.GONE) {
                activity.clearAccountButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.clearAccountButton.getVisibility() == View.VISIBLE) {
                activity.clearAccountButton.setVisibility(View.GONE);
            }
        }
    }
}
