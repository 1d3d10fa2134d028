package velvalia.obfuscated;

import org.json.JSONObject;

/**
 * 退出登录: ends the account's session. The result is the whole reply as a map.
 */
public class UserLogoutRequest extends BaseRequest {

	private String account;

	public UserLogoutRequest(RequestCallback callback, boolean isSigned) {
		super(callback, isSigned);
		this.path = "client/oauth/user/logout";
	}

	@Override
	protected void addParams() {
		this.params.put("account", this.account);
	}

	@Override
	protected Object parseResponse(JSONObject json) {
		return replyMap(json);
	}

	public void prepareParams() {
		postApi(this.path, this.params);
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
