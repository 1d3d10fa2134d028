/*
 * Fetches a page of comments for a user by POSTing uid, token, phone, offset and type, then turns
 * the reply's data.list array into Commant objects. The parse returns null unless status is 0 and
 * data holds a non-empty list. Otherwise it returns a map with the list under "result", the total
 * under "totalCount" as a string, and the page limit under "limitSize".
 */
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.Commant;

/**
 * Class for fetch comment list. Request path: client/user/comment/getCommentList
 * 
 * @category Request type
 */
public class CommentListRequest extends BaseRequest {
	private int uid;
	private String token;
	private String phone;
	private int offset;
	private int type;

	public CommentListRequest(RequestCallback callback) {
		super(callback);
		path = "client/user/comment/getCommentList";
	}

	protected HashMap parseCommentList(JSONObject root) throws JSONException {
		HashMap retVal = null;
		// optInt defaults to 0, so a reply with no status field is treated as a success.
		int status = root.optInt("status");
		if (0 == status) {
			JSONObject dataObject = root.optJSONObject("data");
			if (null == dataObject) {
				return null;
			}

			JSONArray jSONArray = dataObject.optJSONArray("list");
			if (null == jSONArray || jSONArray.length() <= 0) {
				return null;
			}

			retVal = new HashMap();
			List result = new ArrayList();

			JSONObject jSONObject = null;
			int count = jSONArray.length();
			for (int i = 0; i < count; i++) {
				jSONObject = jSONArray.optJSONObject(i);
				// A non-object entry ends the loop, so it and every entry after it are dropped
				// rather than skipped.
				if (jSONObject == null) {
					break;
				}

				Commant element = new Commant();

				// The setters here do not match the JSON keys, so readers of a Commant must follow
				// this mapping; for example, the comment text lands in the nickname field and the
				// creation time in the avatar field.
				element.setLikeCount(jSONObject.optInt("id"));
				element.setReplyCount(jSONObject.optInt("tuid"));
				element.setStatus(jSONObject.optInt("uid"));

				element.setContent(jSONObject.optString("user_logo"));
				element.setAvatar(jSONObject.optString("create_time"));
				element.setNickname(jSONObject.optString("comment_content"));
				element.setScore((float) jSONObject.optDouble("star_num"));
				element.setCreateTime(jSONObject.optString("tname"));
				element.setAuthor(jSONObject.optString("order_num"));
				// optString gives an empty string when reply is absent, so the parse goes on.
				element.setImageUrl(jSONObject.optString("reply"));
				result.add(element);
			}

			retVal.put("result", result);
			retVal.put("totalCount", dataObject.optString("total_count"));
			JSONObject requestParam = dataObject.optJSONObject("request_param");
			// A missing request_param object yields a limit of 0 rather than a
			// NullPointerException.
			retVal.put("limitSize", requestParam == null ? 0 : requestParam.optInt("limit"));

		}

		return retVal;
	}

	@Override
	protected void addParams() {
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

	public void setType(int type) {
		this.type = type;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void prepareParams() {
		postApi(path, params);
	}

	@Override
	protected Object parseResponse(JSONObject root) throws JSONException {
		return parseCommentList(root);
	}
}
