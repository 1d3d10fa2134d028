/*
 * Click handler that closes its dialog fragment with the state-loss-tolerant dismiss, so closing
 * still works after the state has been saved.
 */
package com.renbetia.consumer.fragment;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final NBSimpleDialogFragment fragment;

    DialogDismissListener(NBSimpleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissAllowingStateLoss();
    }
}
