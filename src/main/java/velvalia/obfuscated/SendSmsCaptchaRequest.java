package velvalia.obfuscated;

/**
 * 绑定银行卡时获取验证码: sent to the card's mobile, answered like SendSmsRequest.
 */
public class SendSmsCaptchaRequest extends SendSmsRequest {

	private String mobile;

	public SendSmsCaptchaRequest(RequestCallback callback) {
		super(callback, true);
		this.path = "client/user/card/ajaxSendSMS";
	}

	@Override
	protected void addParams() {
		super.addParams();
		this.params.put("mobile", this.mobile);
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
