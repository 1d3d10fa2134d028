/*
 * Fetches hot search words with a GET carrying "t" (the type, default 1) and returns them under
 * "hot_search_keys" as Category objects named after the keys of the reply's data object. Only the
 * keys are used; their values are ignored, and status is not checked.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import obtevo.nblibrary.model.Category;

/**
 * Class for fetch hot search words. Request path: client/search/index/getHotWord/
 * 
 * @category Request type
 */
public class HotWordRequest extends BaseRequest {
	private int type = 1;

	public HotWordRequest(RequestCallback callback) {
		super(callback);
		path = "client/search/index/getHotWord/";
	}

	protected HashMap parseHotWords(JSONObject root) {
		HashMap retVal = null;

		if (null != root) {
			JSONObject dataObject = root.optJSONObject("data");
			// A missing or empty data object gives null rather than an empty list, and an empty
			// key is skipped rather than added.
			if (null != dataObject && dataObject.length() > 0) {
				retVal = new HashMap();
				Iterator keys = dataObject.keys();
				ArrayList list = new ArrayList();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					if (!TextUtils.isEmpty(key)) {
						Category category = new Category();
						category.setName(key);
						list.add(category);
					}
				}
				retVal.put("hot_search_keys", list);
			}
		}

		return retVal;
	}

	public void prepareParams() {
		getApi(path, params);
	}

	@Override
	protected void addParams() {
		params.put("t", type);
	}

	public void setType(int type) {
		this.type = type;
	}
	
	@Override
	protected Object parseResponse(JSONObject root) {
		return parseHotWords(root);
	}
}
