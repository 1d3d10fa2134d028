package com.renbetia.consumer.wxapi;

import android.app.Activity;
import android.os.Bundle;

import velvalia.obfuscated.WxPayResult;

/**
 * 微信支付结果回调: WeChat starts this screen with its answer; it goes to the screen waiting for it.
 */
public class WXPayEntryActivity extends Activity {

	private static OnWXPaymentResultListener listener;

	public static void setOnWXPaymentResultListener(OnWXPaymentResultListener listener) {
		WXPayEntryActivity.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (listener != null && getIntent().getExtras() != null) {
			listener.onWXPaymentResult(new WxPayResult(getIntent().getExtras()));
		}
		finish();
	}
}
