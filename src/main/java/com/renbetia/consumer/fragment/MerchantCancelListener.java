/*
 * Cancelling the login progress dialog clears the fragment's logging flag, which makes
 * MerchantLoginCallback ignore any later login result.
 */
package com.renbetia.consumer.fragment;

import android.content.DialogInterface;

class MerchantCancelListener implements DialogInterface.OnCancelListener {

    final NBMerchantPersonalInfoFragment fragment;

    MerchantCancelListener(NBMerchantPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.logging = false;
    }
}
