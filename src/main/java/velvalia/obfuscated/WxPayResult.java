package velvalia.obfuscated;

import android.os.Bundle;

/**
 * 微信支付结果: WeChat's answer (errCode 0 paid, -1 failed, -2 cancelled; message its text) and
 * statusCode, the pay screen's result-dialog code for it (2001 failed, 2002 cancelled).
 */
public class WxPayResult {

	public int errCode;
	public String message;
	public int statusCode;
	private int type;

	public WxPayResult(Bundle extras) {
		type = extras.getInt(WxApi.EXTRA_TYPE);
		errCode = extras.getInt(WxApi.EXTRA_ERR_CODE);
		message = extras.getString(WxApi.EXTRA_ERR_STR);
		statusCode = errCode == 0 ? 0 : errCode == -2 ? 2002 : 2001;
	}

	public int getType() {
		return type;
	}
}
