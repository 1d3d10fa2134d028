/*
 * Asks for display info about a set of chat users and turns the reply's data array into
 * EasemobUserInfo objects carrying uid, show_name and logo. addParams joins the requested ids into
 * one comma-separated string and sends it with the caller's uid, and parseResponse hands the reply
 * to parseUserList.
 */
package velvalia.obfuscated;

import com.renbetia.consumer.model.EasemobUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatUserListRequest extends BaseRequest {
	private int uid;
	private List userIds;

	public ChatUserListRequest(RequestCallback callback) {
		super(callback);
		path = "client/common/chat/getUserListInfo";
	}

	/**
	 * Returns null rather than an empty list when status is non-zero or data is missing or empty;
	 * a missing status reads as 0 through optInt and is treated as success.
	 */
	protected List parseUserList(JSONObject body) {
		List list = null;
		if (body.optInt("status") != 0) {
			return list;
		}

		JSONArray dataArray = body.optJSONArray("data");
		if (dataArray == null || dataArray.length() <= 0) {
			return list;
		}

		int count = dataArray.length();
		list = new ArrayList();
		for (int i = 0; i < count; i++) {
			EasemobUserInfo user = new EasemobUserInfo();
			JSONObject json = dataArray.optJSONObject(i);
				
			user.setUid(json.optString("uid"));
			user.setShowName(json.optString("show_name"));
			user.setLogo(json.optString("logo"));
			list.add(user);
		}

		return list;
	}

	@Override
	protected void addParams() {
		// Each id is appended with a trailing comma and the last comma is then cut off, so
		// ["7","9"] gives "7,9"; a null or empty list sends "". Every element must be a String for
		// the cast below.
		String uids = "";
		if (userIds != null && !userIds.isEmpty()) {
			String separator = ",";
			StringBuilder builder = new StringBuilder();
			for (Iterator iterator = userIds.iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				builder.append(key).append(separator);
			}

			String content = builder.toString();
			uids = content.substring(0, content.length() - separator.length());
		}

		params.put("uids", uids);
		params.put("uid", uid);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUserIds(List userIds) {
		this.userIds = userIds;
	}

	@Override
	protected Object parseResponse(JSONObject body) {
		return parseUserList(body);
	}

	public void prepareParams() {
		postApi(path, params);
	}
}
