/*
 * Keeps each link the help center page follows inside the same WebView. shouldOverrideUrlLoading
 * loads the URL there and returns true, which stops the system from handing it to another app.
 */
package com.renbetia.consumer.activity;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.net.http.SslError;

class PersonalHelpCenterWebViewClient extends WebViewClient
{

    PersonalHelpCenterWebViewClient(PersonalHelpCenterActivity activity)
    {
        super();
        this.activity = activity;
    }

    // Pages with certificate errors are not loaded
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }

    final PersonalHelpCenterActivity activity;
}
