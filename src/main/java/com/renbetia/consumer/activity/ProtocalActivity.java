/*
 * Shows the service protocol page in a WebView with a fixed title and a top-bar back button. It
 * extends plain Activity rather than BaseActivity, so none of that base class's behaviour applies
 * here. The page URL is ApiClient's file base URL plus a fixed path. JavaScript and file access
 * are turned on before the load, and ProtocolWebViewClient is set right after loadUrl is called.
 */
package com.renbetia.consumer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import velvalia.obfuscated.ApiClient;

public class ProtocalActivity extends Activity implements View.OnClickListener {
	private Button backButton;
	private TextView titleView;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocal);
		initViews();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(getResources().getString(R.string.protocol_name));

		webView = (WebView) findViewById(R.id.mWebViewProtocal);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);
		// Only the base part can vary; it is read from getFileBaseUrl each time this screen is
		// created.
		webView.loadUrl(ApiClient.getFileBaseUrl() + "AppHome/Help/clause");
		webView.setWebViewClient(new ProtocolWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			// Back first walks the WebView history, so links followed inside the protocol page are
			// undone one at a time before the screen closes.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		}
	}

}
