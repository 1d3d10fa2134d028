/*
 * Ties the help center's progress dialog to page loading. Every progress value below 100 shows the
 * loading_webview dialog and 100 dismisses it, so showProgress is called again and again while a
 * page loads.
 */
package com.renbetia.consumer.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renbetia.consumeriw.R;

class PersonalHelpCenterChromeClient extends WebChromeClient
{

    PersonalHelpCenterChromeClient(PersonalHelpCenterActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        if(newProgress == 100)
            activity.dismissProgress();
        else
        if(newProgress < 100)
            activity.showProgress(R.string.loading_webview, true);
    }

    final PersonalHelpCenterActivity activity;
}
