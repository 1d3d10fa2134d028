/*
 * Submits a signed withdrawal of the given amount with uid, token, phone and the pwd field. Rather
 * than building a typed model, parseResponse returns the whole reply as a HashMap made by toMap,
 * and prepareParams switches signing on only around the post.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class SubmitWithdrawRequest extends BaseRequest {
	private int uid;
	private String token;
	private String phone;
	private String amount;
	private String password;

	public SubmitWithdrawRequest(RequestCallback callback) {
		super(callback);
		path = "client/user/withdraw/submitWithdraw";
	}
	
	/**
	 * Copies top-level keys only: nested objects and arrays stay as JSONObject and JSONArray
	 * values, and a null body yields null rather than an empty map.
	 */
	protected HashMap toMap(JSONObject object) {
		HashMap map = null;
		if(null != object) {
			map = new HashMap();
			Iterator iterator = object.keys();
			while(iterator.hasNext()) {
				String key = (String) iterator.next();
				map.put(key, object.opt(key));
			}
		}
		return map;
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("token", token);
		params.put("phone", phone);
		params.put("amount", amount);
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
		return toMap(body);
	}

	public void prepareParams() {
		setSigned(true);
		postApi(path, params);
		setSigned(false);
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}

}
