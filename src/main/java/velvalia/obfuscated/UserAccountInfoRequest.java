/*
 * Fetches the user's account balance as a SessionCheckRequest, so a reply judged to be an expired
 * session is handed to the parent's parseResponse instead of being parsed here. Otherwise the
 * balance from data is stored as the account number of a new AccountBaseInfo. Both constructors
 * set the same path; one also passes a Context to the parent.
 */
package velvalia.obfuscated;

import android.content.Context;

import com.renbetia.consumer.model.AccountBaseInfo;

import org.json.JSONObject;

public class UserAccountInfoRequest extends SessionCheckRequest {
	private int uid;
	private String token;
	private String phone;

	public UserAccountInfoRequest(RequestCallback callback) {
		super(callback);
		path = "client/user/account/getUserInfo";
	}

	public UserAccountInfoRequest(Context context,
			RequestCallback callback) {
		super(context, callback);
		path = "client/user/account/getUserInfo";
	}

	protected AccountBaseInfo parseAccountInfo(JSONObject body) {
		AccountBaseInfo info = null;
		
		if(isSessionExpired(body)) {
			// The parent's result is cast to AccountBaseInfo, so it has to be null or of that
			// type.
			info = (AccountBaseInfo)super.parseResponse(body);
		} else {
			if ((body.optInt("status") != 0)) {
				return info;
			}
			JSONObject dataObject = body.optJSONObject("data");
			if (dataObject == null) {
				return info;
			}

			info = new AccountBaseInfo();
			String accountNo = dataObject.optString("balance");
			// endsWith matches any suffix of "null", so "null", "ull" and the "" that optString
			// gives for a missing balance all become "0".
			if (accountNo == null || "null".endsWith(accountNo)) {
				accountNo = "0";
			}
			info.setAccountNo(accountNo);
		}
		
		return info;
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("token", token);
		params.put("phone", phone);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	protected Object parseResponse(JSONObject body) {
		return parseAccountInfo(body);
	}

	public void prepareParams() {
		postApi(path, params);
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
