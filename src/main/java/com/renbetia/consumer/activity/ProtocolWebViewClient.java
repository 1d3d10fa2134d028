/*
 * Loads each URL the protocol page navigates to inside the same WebView, returning true so the
 * system does not open it elsewhere.
 */
package com.renbetia.consumer.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient
{

    ProtocolWebViewClient(ProtocalActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }

    final ProtocalActivity activity;
}
