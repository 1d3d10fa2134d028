package velvalia.obfuscated;

import org.json.JSONObject;

import obtevo.nblibrary.model.UserInfo;

/**
 * 登录接口. The result is never null: a refused login comes back with verified set and the
 * error text in city.
 */
public class UserLoginRequest extends BaseRequest {

	private String account;

	private String password;

	public UserLoginRequest(RequestCallback callback, boolean isSigned) {
		super(callback, isSigned);
		this.path = "client/oauth/user/login";
	}

	/**
	 * Maps a login or register reply onto the stored user: uid to userId, the API token to phone,
	 * the account to name, the chat user and password to token and sessionId, the user type to
	 * level, the logo to avatar and the old API key to realName.
	 */
	static UserInfo toUserInfo(JSONObject json, String failureText) {
		UserInfo user = new UserInfo();
		JSONObject data = json.optJSONObject("data");
		if (json.optInt("status") != 0 || data == null) {
			user.setVerified(true);
			user.setCity(failureText);
			return user;
		}
		user.setUserId(data.optInt("uid"));
		user.setPhone(data.optString("token"));
		user.setName(data.optString("phone"));
		user.setToken(data.optString("im_name"));
		user.setSessionId(data.optString("im_pwd"));
		user.setLevel(data.optInt("type"));
		user.setAvatar(data.optString("logo"));
		user.setRealName(data.optString("key"));
		return user;
	}

	@Override
	protected void addParams() {
		this.params.put("account", this.account);
		this.params.put("passWord", this.password);
	}

	@Override
	protected Object parseResponse(JSONObject json) {
		return toUserInfo(json, json.optString("message"));
	}

	public void prepareParams() {
		postApi(this.path, this.params);
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
