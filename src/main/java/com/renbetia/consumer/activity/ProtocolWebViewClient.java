package com.renbetia.consumer.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient
{

    ProtocolWebViewClient(ProtocalActivity protocalactivity)
    {
        super();
        activity = protocalactivity;
    }

    /**
     * Keeps every link inside this WebView. Returning true marks the load as handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        webview.loadUrl(s);
        return true;
    }

    final ProtocalActivity activity;
}
