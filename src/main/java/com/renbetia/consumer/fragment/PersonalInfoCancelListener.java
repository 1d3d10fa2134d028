/*
 * Cancelling the login progress dialog clears the fragment's isLoggingIn flag, which makes
 * PersonalInfoLoginCallback ignore any later login result.
 */
package com.renbetia.consumer.fragment;

import android.content.DialogInterface;

class PersonalInfoCancelListener implements DialogInterface.OnCancelListener {

    final PersonalInfoFragment fragment;

    PersonalInfoCancelListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.isLoggingIn = false;
    }
}
