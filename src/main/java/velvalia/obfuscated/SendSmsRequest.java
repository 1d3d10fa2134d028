/*
 * Asks the server to send an SMS code to a phone for a logged-in user identified by uid and token.
 * addParams copies the three fields into params, and prepareParams posts them with signing on for
 * that call. parseCaptcha maps a status-0 reply's "data" to a Captcha. Other statuses go to
 * callback.onFailure and return null.
 */
package velvalia.obfuscated;

import org.json.JSONObject;

import obtevo.nblibrary.model.Captcha;

/**
 * 获取验证码接口
 */
public class SendSmsRequest extends BaseRequest {

	private int uid;

	private String token;

	private String phone;

	public SendSmsRequest(RequestCallback callback, boolean isSigned) {
		super(callback, isSigned);
		this.path = "client/user/account/ajaxSendSMS";
	}

	protected Captcha parseCaptcha(JSONObject json) {
		// A missing "status" reads as 0 through optInt and is handled as success.
		if (json.optInt("status") == 0) {
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				Captcha captcha = new Captcha();
				captcha.setCaptchaImage(data.optString("key"));
				captcha.setCaptchaCode(data.optString("verifyCode"));
				return captcha;
			} else {
				return null;
			}
		} else {
			// Failure is reported with code 0 and the full reply; the caller still receives null
			// from parseResponse.
			callback.onFailure(0, null, null, json);
			return null;
		}
	}

	@Override
	protected void addParams() {
		// All three values must be set before addParams, because it reads the fields when it runs.
		this.params.put("uid", this.uid);
		this.params.put("token", this.token);
		this.params.put("phone", this.phone);
	}

	public void setUid(int mUid) {
		this.uid = mUid;
	}

	public void setToken(String mToken) {
		this.token = mToken;
	}

	@Override
	protected Object parseResponse(JSONObject data) {
		return parseCaptcha(data);
	}

	public void prepareParams() {
		// setSigned(false) follows the post, so signing is off afterwards even if the constructor
		// asked for it.
		setSigned(true);
		postApi(this.path, this.params);
		setSigned(false);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
