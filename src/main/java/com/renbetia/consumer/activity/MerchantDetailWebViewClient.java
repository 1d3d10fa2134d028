package com.renbetia.consumer.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the merchant page's links inside its WebView, as the other web screens do.
 */
class MerchantDetailWebViewClient extends WebViewClient
{

    MerchantDetailWebViewClient(NBMerchantDetailActivity activity)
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

    final NBMerchantDetailActivity activity;
}
