/*
 * Carries out, on the Handler's thread, the actions that the merchant page's JavaScript bridge
 * posts, keyed by msg.what: 600 carries a product URL to open and 601 a Merchant to share.
 * Messages are dropped once the WeakReference to the activity has been cleared.
 */
package com.renbetia.consumer.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import obtevo.nblibrary.model.Merchant;

class MerchantDetailHandler extends Handler {
    final NBMerchantDetailActivity activity;
    private WeakReference activityRef;

    public MerchantDetailHandler(NBMerchantDetailActivity activity,
                                 NBMerchantDetailActivity referenceObject) {
        this.activity = activity;
        this.activityRef = new WeakReference<NBMerchantDetailActivity>(referenceObject);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        NBMerchantDetailActivity activity = (NBMerchantDetailActivity) this.activityRef.get();
        if(activity != null){
            // Any other what code passes through with no action.
            switch (msg.what) {
                // sent by the JS bridge's buyProduct
                case 600:
                    String url = (String) msg.obj;
                    // A null or empty URL is dropped.
                    if (!TextUtils.isEmpty(url)) {
                        this.activity.openProduct(url);
                    }
                    break;
                // sent by the JS bridge's contactMerchant
                case 601:
                    Merchant merchant = (Merchant) msg.obj;
                    // A null obj is skipped, so nothing is shared.
                    if (merchant != null) {
                        activity.shareMerchant(merchant);
                    }
                    break;
            }
        }
    }
}
