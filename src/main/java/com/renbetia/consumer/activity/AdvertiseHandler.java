/*
 * Routes messages posted to this handler for the advertise screen: what 1000 calls goToMain, 1001
 * calls goToGuide, and any other code does nothing before the base handler runs.
 */
package com.renbetia.consumer.activity;

import android.os.Handler;
import android.os.Message;

class AdvertiseHandler extends Handler {

    final NBAdvertiseActivity activity;

    AdvertiseHandler(NBAdvertiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1000:
            activity.goToMain();
            break;

        case 1001:
            activity.goToGuide();
            break;

        default:
            break;
        }
        super.handleMessage(msg);
    }

}
