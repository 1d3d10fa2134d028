/*
 * Cancel handler for the login progress dialog; clearing loggingIn makes LoginCallback ignore the
 * result that arrives afterwards.
 */
package com.renbetia.consumer;

import android.content.DialogInterface;

class CancelLoginListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;
    CancelLoginListener(BaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        ((BaseActivity)activity).loggingIn = false;
    }
}
