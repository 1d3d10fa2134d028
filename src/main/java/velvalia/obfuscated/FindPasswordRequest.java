/*
 * Builds the password-reset request: setters fill the account, new password, repeated password and
 * code fields. addParams copies them into params under the exact keys the path expects.
 * prepareParams posts params to path with ApiClient debug mode switched on for the call, and
 * parseResponse turns the JSON reply into a HashMap.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 找回登录密码接口
 */
public class FindPasswordRequest extends BaseRequest {

	private String account;

	private String password;

	private String repeatPassword;

	private String code;

	public FindPasswordRequest(RequestCallback callback, boolean isSigned) {
		super(callback, isSigned);
		this.path = "client/oauth/user/findAccountPasswd";
	}

	protected HashMap jsonToMap(JSONObject jsonObject) {
		// A null response gives null; otherwise every top-level key is copied shallowly, so nested
		// objects and arrays stay as org.json values.
		if (jsonObject != null) {
			HashMap map = new HashMap();
			Iterator iterator = jsonObject.keys();

			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				map.put(key, jsonObject.opt(key));
			}
			return map;
		} else {
			return null;
		}
	}

	@Override
	protected void addParams() {
		// The fields are read only at this point, so all setters must run before addParams.
		this.params.put("account", this.account);
		this.params.put("passWord", this.password);
		this.params.put("repeatPassWord", this.repeatPassword);
		this.params.put("code", this.code);
	}

	public void setAccount(String account) {
		this.account = account;
	}

	@Override
	protected Object parseResponse(JSONObject data) {
		return jsonToMap(data);
	}

	public void prepareParams() {
		// Debug mode is switched on only around this one post and set back to false afterwards.
		ApiClient.setDebugMode(true);
		postApi(this.path, this.params);
		ApiClient.setDebugMode(false);
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRepeatPassword(String repeatPassword) {
		this.repeatPassword = repeatPassword;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
