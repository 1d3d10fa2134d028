/*
 * Builds the request that sets the payment password for a logged-in user: uid and token identify
 * the session, and phone, code and newPassword carry the change. addParams copies the fields into
 * params, and prepareParams posts them with signing switched on for the call. The JSON reply comes
 * back through parseResponse as a flat HashMap of its top-level keys.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 设置支付密码接口
 */
public class ModifyDealPasswordRequest extends BaseRequest {

	private int uid;

	private String token;

	private String phone;

	private String code;

	private String newPassword;

	public ModifyDealPasswordRequest(RequestCallback callback, boolean isSigned) {
		super(callback, isSigned);
		this.path = "client/user/account/modifyDealPassword";
	}

	protected HashMap jsonToMap(JSONObject jsonObject) {
		// Returns null for a null reply; nested values are kept as JSONObject or JSONArray rather
		// than being converted.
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
		// The int uid is boxed as an Integer, so an unset uid is sent as 0.
		params.put("uid", this.uid);
		params.put("token", this.token);
		params.put("phone", this.phone);
		params.put("code", this.code);
		params.put("new_password", this.newPassword);
	}

	public void setUid(int mUid) {
		this.uid = mUid;
	}

	public void setToken(String mToken) {
		this.token = mToken;
	}

	@Override
	protected Object parseResponse(JSONObject data) {
		return jsonToMap(data);
	}

	public void prepareParams() {
		// Signing is forced on for this post and setSigned(false) follows, whatever isSigned the
		// constructor received.
		setSigned(true);
		postApi(this.path, params);
		setSigned(false);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

}
