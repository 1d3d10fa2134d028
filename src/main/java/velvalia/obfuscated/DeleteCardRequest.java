/*
 * Sends a signed post that deletes one card by its id, together with uid, token, phone and the pwd
 * field, and reports the result as a Boolean that is true only for status 0. prepareParams turns
 * signing on around the post and off again after it.
 */
package velvalia.obfuscated;

import org.json.JSONObject;

public class DeleteCardRequest extends BaseRequest {
	private int uid;
	private String token;
	private String phone;
	private String id;
	private String password;

	public DeleteCardRequest(RequestCallback callback) {
		super(callback);
		path = "client/user/card/deleteCard";
	}

	protected Boolean parseResult(JSONObject body) {
		// A missing status reads as 0 through optInt and so is reported as success.
		if (body.optInt("status") == 0) {
			return Boolean.valueOf(true);
		} else {
			return Boolean.valueOf(false);
		}
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("token", token);
		params.put("phone", phone);
		params.put("id", id);
		params.put("pwd", password);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	protected Object parseResponse(JSONObject body) {
		return parseResult(body);
	}

	public void prepareParams() {
		setSigned(true);
		postApi(path, params);
		setSigned(false);
	}

	public void setId(String id) {
		this.id = id;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
