/*
 * Moves NBLaunchActivity on to its next screen whenever any message arrives, whatever its what
 * code.
 */
package com.renbetia.consumer.activity;

import android.os.Handler;
import android.os.Message;

class LaunchHandler extends Handler {
    final NBLaunchActivity activity;
    LaunchHandler (NBLaunchActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        final int what = msg.what;

        activity.navigateNext();

        super.handleMessage(msg);
    }
}
