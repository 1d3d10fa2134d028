/*
 * Builds the add-friend chat request: setUid and setTuid store the two ids, addParams copies them
 * into the inherited params map, prepareParams posts that map to the path, and parseResponse turns
 * the reply into a flat map.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Class for add a chat friend. Request path: client/common/chat/addFriend
 * 
 * @category Request type
 */
public class AddFriendRequest extends BaseRequest {
	private int uid;
	private int tuid;

	public AddFriendRequest(RequestCallback callback) {
		super(callback);
		path = "client/common/chat/addFriend";
	}

	/**
	 * Copies each top-level key of the reply into a HashMap with its raw value, so nested objects
	 * stay JSONObject instances; a null root gives null instead of an empty map.
	 */
	protected HashMap parseResult(JSONObject root) {
		HashMap retVal = null;
		if (null != root) {
			retVal = new HashMap();
			Iterator keys = root.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				retVal.put(key, root.opt(key));
			}
		}

		return retVal;
	}

	public void prepareParams() {
		postApi(path, params);
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("tuid", tuid);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setTuid(int tuid) {
		this.tuid = tuid;
	}
	
	@Override
	protected Object parseResponse(JSONObject root) {
		return parseResult(root);
	}
}
