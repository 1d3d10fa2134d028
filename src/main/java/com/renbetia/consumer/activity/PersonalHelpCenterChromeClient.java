package com.renbetia.consumer.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renbetia.consumeriw.R;

class PersonalHelpCenterChromeClient extends WebChromeClient
{

    PersonalHelpCenterChromeClient(PersonalHelpCenterActivity personalhelpcenteractivity)
    {
        super();
        activity = personalhelpcenteractivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        super.onProgressChanged(webview, i);
        // At 100 the page is loaded and the dialog is dismissed. Every lower value calls
        // showProgress again.
        if(i == 100)
            activity.dismissProgress();
        else
        if(i < 100)
            activity.showProgress(R.string.loading_webview, true);
    }

    final PersonalHelpCenterActivity activity;
}
