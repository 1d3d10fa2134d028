/*
 * OK handler for the storage alert in BaseActivity.onCreate: it closes the dialog, then finishes
 * the activity that showed it.
 */
package com.renbetia.consumer;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    FinishOnDismissListener(BaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();

    }
}
