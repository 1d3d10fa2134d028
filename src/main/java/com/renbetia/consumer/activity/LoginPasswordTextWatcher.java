/*
 * Keeps NBLoginActivity's clear-password button visible only while pwdEdit holds text. Only
 * afterTextChanged does any work, and it reads the field itself rather than the Editable passed
 * in.
 */
package com.renbetia.consumer.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginPasswordTextWatcher implements TextWatcher {
    final NBLoginActivity activity;
    LoginPasswordTextWatcher(NBLoginActivity activity){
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
        if (activity.pwdEdit.getText().length() > 0) {
            // Visibility only changes between GONE and VISIBLE, so a button set to INVISIBLE
            // elsewhere is left alone. Empty text hides the button; one or more characters show
            // it.
            if (activity.clearPwdButton.getVisibility() == View.GONE) {
                activity.clearPwdButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.clearPwdButton.getVisibility() == View.VISIBLE) {
                activity.clearPwdButton.setVisibility(View.GONE);
            }
        }
    }
}
