package com.renbetia.consumer.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the merchant page's links inside its WebView, as the other web screens do.
 */
class MerchantDetailWebViewClient extends WebViewClient
{

    MerchantDetailWebViewClient(NBMerchantDetailActivity nbmerchantdetailactivity)
    {
        super();
        activity = nbmerchantdetailactivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        webview.loadUrl(s);
        return true;
    }

    final NBMerchantDetailActivity activity;
}
