package com.renbetia.consumer.wxapi;

import velvalia.obfuscated.WxPayResult;

/**
 * 微信支付结果监听
 */
public interface OnWXPaymentResultListener {

	void onWXPaymentResult(WxPayResult result);
}
