package velvalia.obfuscated;

import org.json.JSONObject;

/**
 * 注册接口. The result is a UserInfo as for login; a refused registration comes back with verified
 * set and the whole reply's JSON text in city.
 */
public class RegisterRequest extends BaseRequest {

	private String account;

	private int userType;

	private String code;

	private String password;

	private String repeatPassword;

	public RegisterRequest(RequestCallback callback, boolean isSigned) {
		super(callback, isSigned);
		this.path = "client/oauth/user/register";
	}

	@Override
	protected void addParams() {
		this.params.put("account", this.account);
		this.params.put("type", this.userType);
		this.params.put("code", this.code);
		this.params.put("passWord", this.password);
		this.params.put("repeatPassWord", this.repeatPassword);
	}

	@Override
	protected Object parseResponse(JSONObject json) {
		return UserLoginRequest.toUserInfo(json, json.toString());
	}

	public void prepareParams() {
		postApi(this.path, this.params);
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRepeatPassword(String repeatPassword) {
		this.repeatPassword = repeatPassword;
	}
}
