package com.renbetia.consumer.activity;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.net.http.SslError;

class PersonalHelpCenterWebViewClient extends WebViewClient
{

    PersonalHelpCenterWebViewClient(PersonalHelpCenterActivity personalhelpcenteractivity)
    {
        super();
        activity = personalhelpcenteractivity;
    }

    // Pages with certificate errors are not loaded
    public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerrorinfo)
    {
        sslerrorhandler.cancel();
    }

    /**
     * Every link opens inside this WebView and not in an outside browser. Returning true tells
     * WebView the load is handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        webview.loadUrl(s);
        return true;
    }

    final PersonalHelpCenterActivity activity;
}
