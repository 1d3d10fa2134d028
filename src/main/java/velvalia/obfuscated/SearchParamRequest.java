/*
 * Fetches search filter options with a GET carrying "t" (the type, default 1). Six objects under
 * data each map integer-string keys to names, and each becomes a list of Category objects with the
 * id taken from the key and the name from the value. optObject substitutes an empty object for any
 * missing section, so a missing section yields an empty list. Only a null root yields null, and
 * status is not checked.
 */
package velvalia.obfuscated;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import obtevo.nblibrary.model.Category;

/**
 * Class for fetch search parameters. Request path: client/search/index/getSearchParam/
 * 
 * @category Request type
 */
public class SearchParamRequest extends BaseRequest {
	private int type = 1;

	public SearchParamRequest(RequestCallback callback) {
		super(callback);
		path = "client/search/index/getSearchParam/";
	}

	protected HashMap parseSearchParams(JSONObject root) {
		// Logs the whole reply at info level.
		Log.i(SearchParamRequest.class.getSimpleName(), "result : " + root);
		HashMap retVal = null;

		if (null != root) {
			// Because optObject never returns null, a missing data object makes every section
			// below read from an empty object.
			JSONObject dataObject = optObject(root, "data");
			retVal = new HashMap();
			JSONObject written = optObject(dataObject, "written");
			Iterator keys = written.keys();
			List list = new ArrayList();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				// An empty key ends the loop, dropping any keys after it; each section below
				// follows the same rule.
				if (TextUtils.isEmpty(key)) {
					break;
				}

				Category category = new Category();
				// Keys must be integer strings, e.g. "3":"Legal" gives id 3 and name "Legal"; a
				// non-numeric key throws NumberFormatException out of the parse.
				category.setId(Integer.valueOf(key));
				category.setName(written.optString(key));
				list.add(category);
			}
			// The result keys differ from the JSON names: written becomes translation_kinds,
			// interpret becomes interpretation_kinds, shop_type_list becomes merchant_types,
			// shop_service_type_list becomes merchant_service_types, shop_user_sex becomes
			// user_sexies, and shop_fields becomes merchant_fields.
			retVal.put("translation_kinds", list);

			JSONObject interpret = optObject(dataObject, "interpret");
			keys = interpret.keys();
			list = new ArrayList();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (TextUtils.isEmpty(key)) {
					break;
				}

				Category category = new Category();
				category.setId(Integer.valueOf(key));
				category.setName(interpret.optString(key));
				list.add(category);
			}
			retVal.put("interpretation_kinds", list);
			
			JSONObject shop_type_list = optObject(dataObject, "shop_type_list");
			keys = shop_type_list.keys();
			list = new ArrayList();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (TextUtils.isEmpty(key)) {
					break;
				}

				Category category = new Category();
				category.setId(Integer.valueOf(key));
				category.setName(shop_type_list.optString(key));
				list.add(category);
			}
			retVal.put("merchant_types", list);

			JSONObject shop_service_type_list = optObject(dataObject, "shop_service_type_list");
			keys = shop_service_type_list.keys();
			list = new ArrayList();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (TextUtils.isEmpty(key)) {
					break;
				}

				Category category = new Category();
				category.setId(Integer.valueOf(key));
				category.setName(shop_service_type_list.optString(key));
				list.add(category);
			}
			retVal.put("merchant_service_types", list);
			
			JSONObject shop_user_sex = optObject(dataObject, "shop_user_sex");
			keys = shop_user_sex.keys();
			list = new ArrayList();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (TextUtils.isEmpty(key)) {
					break;
				}

				Category category = new Category();
				category.setId(Integer.valueOf(key));
				category.setName(shop_user_sex.optString(key));
				list.add(category);
			}
			retVal.put("user_sexies", list);
			
			JSONObject shop_fields = optObject(dataObject, "shop_fields");
			keys = shop_fields.keys();
			list = new ArrayList();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (TextUtils.isEmpty(key)) {
					break;
				}

				Category category = new Category();
				category.setId(Integer.valueOf(key));
				category.setName(shop_fields.optString(key));
				list.add(category);
			}
			retVal.put("merchant_fields", list);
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

	private static JSONObject optObject(JSONObject obj, String name) {
		// Returns the named child object, or a new empty one when it is missing or not an object,
		// so callers can call keys() without a null check.
		JSONObject value = obj.optJSONObject(name);
		return value != null ? value : new JSONObject();
	}
	
	@Override
	protected Object parseResponse(JSONObject root) {
		return parseSearchParams(root);
	}
}
