/*
 * Sends a buy-product call for one product on behalf of a user and turns the reply into a
 * ProductInfo. The setters fill fields that addParams copies into the inherited params map,
 * prepareParams posts that map to the path set in the constructor, and parseResponse passes the
 * JSON reply to parseProduct. parseProduct builds the product and fills its string lists through
 * parseCategories.
 */
package velvalia.obfuscated;

import com.renbetia.consumer.model.ProductInfo;
import com.renbetia.consumer.model.SimpleCategoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyProductRequest extends BaseRequest {

	private int userId;
	private String phone;
	private String token;
	private int productId;

	@Override
	protected void addParams() {
		params.put("uid", userId);
		params.put("token", token);
		params.put("phone", phone);
		params.put("product_id", productId);

	}

	/**
	 * Each array entry becomes a SimpleCategoryModel with only a name. A null or empty array
	 * returns null rather than an empty list. For ["PDF","DOC"] it returns two models, named PDF
	 * and DOC.
	 */
	private ArrayList parseCategories(JSONArray categories) {
		ArrayList cateList = null;
		if (categories != null && categories.length() > 0) {
			cateList = new ArrayList();
			int count = categories.length();
			for (int i = 0; i < count; i++) {
				String category = categories.optString(i);
				SimpleCategoryModel model = new SimpleCategoryModel();
				model.setName(category);
				cateList.add(model);
			}
		}
		return cateList;
	}

	protected ProductInfo parseProduct(JSONObject response) {
		String status = response.optString("status");
		// The status is compared as a string, so only "0" counts as success; any other value, or
		// no status at all, returns null.
		if (!"0".equals(status))
			return null;
		JSONObject data = response.optJSONObject("data");
		if (data == null)
			return null;
		ProductInfo result = null;
		result = new ProductInfo();
		result.setId(data.optInt("id"));
		result.setTitle(response.optString("title"));
		result.setShopId(data.optInt("shop_id"));
		result.setSourceLanguage(data.optString("source_language"));
		result.setTargetLanguage(data.optString("to_language"));
		result.setType(data.optInt("type"));
		result.setDocFormats(parseCategories(data.optJSONArray("doc_format")));
		result.setServicePromises(parseCategories(data.optJSONArray("service_promise")));
		JSONArray addresses = data.optJSONArray("address");
		// Addresses are set only when the array has entries, so a missing or empty array leaves
		// the product's addresses unset. Each entry's id and full_address become a model's id and
		// name.
		if (addresses != null && addresses.length() > 0) {
			int length = addresses.length();
			ArrayList addrList = new ArrayList();
			for (int i = 0; i < length; i++) {
				JSONObject item = addresses.optJSONObject(i);
				SimpleCategoryModel model = new SimpleCategoryModel();
				model.setId(item.optString("id"));
				model.setName(item.optString("full_address"));
				addrList.add(model);
			}
			result.setAddresses(addrList);
		}
		return result;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	protected Object parseResponse(JSONObject response) {
		return parseProduct(response);
	}

	public BuyProductRequest(RequestCallback callback) {
		super(callback);
		this.path = "client/order/buy/buyProduct";
	}

	public void prepareParams() {
		postApi(this.path, params);
	}

}
