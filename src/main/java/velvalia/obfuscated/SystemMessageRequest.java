/*
 * Fetches a page of a user's system messages by POSTing uid, token, phone, offset and type, where
 * type stays 2 because it has no setter. The entries of data.msgs become MessageOfTrader objects.
 * The returned map holds the reply's offset, limit and total_count as raw values, plus the list
 * under "msgs". It is null when root is null, status is non-zero, or data is absent.
 */
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import obtevo.nblibrary.model.MessageOfTrader;

/**
 * Class for fetch system message. Request path: client/user/msg/getSysMsg
 * 
 * @category Request type
 */
public class SystemMessageRequest extends BaseRequest {
	private int uid;
	private String token;
	private String phone;
	private int offset;
	private int type = 2;

	public SystemMessageRequest(RequestCallback callback) {
		super(callback);
		path = "client/user/msg/getSysMsg";
	}

	protected HashMap parseMessages(JSONObject root) {
		if (null == root) {
			return null;
		}
		
		HashMap retVal = null;
		int status = root.optInt("status");
		if (0 == status) {
			JSONObject dataObject = root.optJSONObject("data");
			if (null != dataObject) {
				retVal = new HashMap();
				// opt returns null for a missing key, so these entries can be null, and their type
				// follows the reply.
				retVal.put("offset", dataObject.opt("offset"));
				retVal.put("limit", dataObject.opt("limit"));
				retVal.put("total_count", dataObject.opt("total_count"));

				// fetch messages
				JSONArray msgArray = dataObject.optJSONArray("msgs");				
				List msgs = new ArrayList();
				int length = (null == msgArray) ? 0 : msgArray.length();
				// A non-object entry stops the loop, so the messages after it are dropped.
				for (int i=0; i<length; i++) {
					JSONObject jSONObject = msgArray.optJSONObject(i);
					if (null == jSONObject) {
						break;
					}
					
					MessageOfTrader msg = new MessageOfTrader();
					// optString gives "" for a missing id or client_type, and Integer.valueOf("")
					// throws NumberFormatException, which propagates out of this method.
					msg.setId(Integer.valueOf(jSONObject.optString("id"))); 
					msg.setTitle(jSONObject.optString("title"));
					msg.setContent(jSONObject.optString("content"));
					msg.setType(jSONObject.optString("type"));
					msg.setClientType(Integer.valueOf(jSONObject.optString("client_type")));
					msg.setCreateTime(jSONObject.optString("create_time"));
					msgs.add(msg);
				}
				retVal.put("msgs", msgs);
			}
		}

		return retVal;
	}

	public void prepareParams() {
		postApi(path, params);
	}

	@Override
	protected void addParams() {
		// The fields are read when this runs, so the setters must be called first; an unset offset
		// is sent as 0.
		params.put("uid", uid);
		params.put("token", token);
		params.put("phone", phone);
		params.put("offset", offset);
		params.put("type", type);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	@Override
	protected Object parseResponse(JSONObject root) {
		return parseMessages(root);
	}
}
