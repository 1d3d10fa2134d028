/*
 * Forwards the WebView's page-load progress to the Activity passed in as a, scaled for its window
 * progress bar.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MerchantDetailChromeClient extends WebChromeClient {
    final NBMerchantDetailActivity detailActivity;
    final Activity activity;
    MerchantDetailChromeClient(NBMerchantDetailActivity detailActivity, Activity a){
        this.detailActivity = detailActivity;
        this.activity = a;
    }
    /**
     * Scales the page progress by 100 for the window progress bar, e.g. 5 becomes 500.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Activity.setProgress uses a 0 to 10000 range, so page progress 100 fills the bar.
        activity.setProgress(newProgress * 100);
    }
}
