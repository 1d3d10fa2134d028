/*
 * Builds a signed post that adds a mark for a user, sending uid, token, phone, type and mark_id,
 * and turns the reply into a Boolean that is true only when status is 0. Only the customer flag
 * gives the request a path, and prepareParams switches signing on just for the duration of the
 * post.
 */
package velvalia.obfuscated;

import org.json.JSONObject;

public class AddMarkInfoRequest extends BaseRequest {
	private int uid;
	private String token;
	private String phone;
	private int markId;
	private int type;

	public AddMarkInfoRequest(RequestCallback callback, boolean isCustomer) {
		super(callback);
		// Without the flag no endpoint is set
		path = isCustomer ? "client/user/mark/addMarkInfo" : "";
	}

	protected Boolean parseResult(JSONObject body) {
		// optInt returns 0 when status is missing, so a reply without a status also counts as
		// success.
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
		params.put("type", type);
		params.put("mark_id", markId);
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

	public void setMarkId(int markId) {
		this.markId = markId;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setType(int type) {
		this.type = type;
	}
}
