/*
 * Requests an SMS verification code for either registration or password recovery, chosen once in
 * the constructor. That flag picks both the endpoint path and the parameter key for the
 * identifier. A reply with status 0 and a "data" object becomes a Captcha. Any other status is
 * reported through callback.onFailure and yields null.
 */
package velvalia.obfuscated;

import org.json.JSONObject;

import obtevo.nblibrary.model.Captcha;

/**
 * 发送验证码接口(注册,找回密码时)
 */
public class SendCodeRequest extends BaseRequest {

	private String identifier;

	private boolean isRegister = true;

	public SendCodeRequest(boolean isRegister, RequestCallback callback,
			boolean isSigned) {
		super(callback, isSigned);
		this.isRegister = isRegister;
		// For example, true posts to sendRegSms with "telephone", and false posts to getPasswdSms
		// with "account" (see addParams).
		if (isRegister) {
			this.path = "client/oauth/user/sendRegSms";
		} else {
			this.path = "client/oauth/user/getPasswdSms";
		}
	}

	protected Captcha parseCaptcha(JSONObject json) {
		// optInt returns 0 when "status" is missing, so a reply without a status is treated as
		// success.
		if (json.optInt("status") == 0) {
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				Captcha captcha = new Captcha();
				captcha.setCaptchaImage(data.optString("key"));
				captcha.setCaptchaCode(data.optString("verifyCode"));
				return captcha;
			} else {
				// Status 0 with no "data" returns null without calling onFailure.
				return null;
			}
		} else {
			// The failure code is always 0 here; the raw reply is passed so the callback can read
			// the server's message.
			callback.onFailure(0, null, null, json);
			return null;
		}
	}

	@Override
	protected void addParams() {
		if (isRegister) {
			this.params.put("telephone", this.identifier);
		} else {
			this.params.put("account", this.identifier);
		}
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	@Override
	protected Object parseResponse(JSONObject data) {
		return parseCaptcha(data);
	}

	public void prepareParams() {
		ApiClient.setDebugMode(true);
		postApi(this.path, this.params);
		ApiClient.setDebugMode(false);
	}

}
