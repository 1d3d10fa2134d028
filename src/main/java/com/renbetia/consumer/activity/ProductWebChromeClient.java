package com.renbetia.consumer.activity;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProductWebChromeClient extends WebChromeClient
{
	final NBProductDetailActivity detailActivity;
	final Activity activity;
	
	ProductWebChromeClient(NBProductDetailActivity detailActivity, Activity activity)
	{
		this.detailActivity = detailActivity;
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		// WebView reports progress from 0 to 100, and this scales it by 100 before passing it on.
		// For example, 40 becomes 4000.
		activity.setProgress(newProgress * 100);
	}
}
