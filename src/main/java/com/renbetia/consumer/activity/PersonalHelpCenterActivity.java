/*
 * Shows a web page in a WebView, either the help center with its default title or a URL and title
 * supplied through the webview_url and webview_title extras. JavaScript, wide viewport and an app
 * cache kept in a private directory are set up before the page loads. Back navigation, from the
 * top-bar button or the hardware back key, steps back through the WebView's history before it
 * closes the activity.
 */
package com.renbetia.consumer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import velvalia.obfuscated.ApiClient;

public class PersonalHelpCenterActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleView;
	private Button backButton;
	private WebView webView;

	private String webUrl;
	private String webTitle;
	
	/**
	 * Built once when the class is loaded, from whatever base URL and app key ApiClient returns at
	 * that moment.
	 */
	public static final String aboutUsUrl = ApiClient.getBaseUrl()
			+ "client/home/index/aboutUs?" + ApiClient.appTypeKey + "="
			+ ApiClient.getAppKey();
	/**
	 * Passed to setInitialScale, which reads it as a percentage of the page's full size.
	 */
	private final int initialScale = 39;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_help_center);
		saveContacts();
		initViews();
	}

	private void saveContacts() {
		Intent intent = getIntent();
		webUrl = intent.getStringExtra("webview_url");
		webTitle = intent.getStringExtra("webview_title");
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.personal_info_help_center);

		webView = (WebView) findViewById(R.id.mWebViewHelpCenter);
		webView.setInitialScale(initialScale);
		webView.getSettings().setJavaScriptEnabled(true);
		// 1024 * 1024 * 100 = 104,857,600 bytes, that is, 100 MB for the app cache.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 100);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setAppCachePath(
				getDir("webCacheDir", Context.MODE_PRIVATE).getAbsolutePath());
		// When no URL extra is given, nothing is loaded and the default title stays; the custom
		// title is applied only together with a URL.
		if (!TextUtils.isEmpty(webUrl)) {
			webView.loadUrl(webUrl);
			if (!TextUtils.isEmpty(webTitle)) {
				titleView.setText(webTitle);
			}
		}
		webView.setWebViewClient(new PersonalHelpCenterWebViewClient(this));
		webView.setWebChromeClient(new PersonalHelpCenterChromeClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key while history exists; otherwise the default handling closes the
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
