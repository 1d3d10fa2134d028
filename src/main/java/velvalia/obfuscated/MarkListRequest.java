/*
 * Fetches a user's marked list and maps each entry into a Merchant. The setters fill fields that
 * addParams copies into params, including type and offset. prepareParams posts them to the path
 * set in the constructor, and parseResponse routes the reply to parseMarkList.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import obtevo.nblibrary.model.Merchant;

public class MarkListRequest extends BaseRequest {
	private int userId;
	private String token;
	private String phone;
	private int type;
	private int offset;

	@Override
	protected void addParams() {
		params.put("uid", userId);
		params.put("token", token);
		params.put("phone", phone);
		params.put("type", type);
		params.put("offset", offset);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setToken(String token) {
		this.token = token;
	}

	protected List parseMarkList(JSONObject response) {
		List result = null;
		int status = response.optInt("status");
		if (status != 0)
			return null;
		JSONObject data = response.optJSONObject("data");
		if (data == null)
			return null;
		JSONArray list = data.optJSONArray("list");
		// A missing or empty list returns null, not an empty list, just as a non-zero status or an
		// absent data object does.
		if (list == null || list.length() <= 0) {
			return null;
		}
		result = new ArrayList();
		int length = list.length();
		for (int i = 0; i < length; i++) {
			JSONObject item = list.optJSONObject(i);
			// A null entry, or one without an info object, ends the loop. Entries after it are
			// dropped, while those already parsed are still returned.
			if (item == null)
				break;
			JSONObject info = item.optJSONObject("info");
			if (info == null)
				break;
			Merchant itemData = new Merchant();
			itemData.setMerchantId(info.optInt("shop_id"));
			itemData.setName(info.optString("subject"));
			itemData.setChrono(info.optString("chrono"));
			itemData.setRating((float) info.optDouble("shop_user_min_price"));
			itemData.setSales(info.optInt("shop_type"));
			// Each comma is replaced by a space, so "a,b" becomes "a b".
			itemData.setDescription(info.optString("shop_service_language").replace(",", " "));
			itemData.setCoverImage(info.optString("shop_field").replace(",", " "));
			ArrayList tags = new ArrayList();
			JSONArray tagsArr = info.optJSONArray("shop_label");
			// A missing shop_label array gives an empty tag list instead of null.
			int tagCount = tagsArr == null ? 0 : tagsArr.length();
			for (int j = 0; j < tagCount; j++) {
				tags.add(tagsArr.optString(j));
			}
			itemData.setImages(tags);
			// The value read from shop_type decides which flags are set. For 10, online, favorite
			// and delivery come from the identity, education and qualified fields. For any other
			// value, online, reserved and self-pickup come from the identity, tax and license
			// fields. A flag is true only when its field is exactly "1".
			if (itemData.getSales() == 10) {
				itemData.setOnline(info.optString("shop_qualification_identity").equals("1"));
				itemData.setFavorite(info.optString("shop_qualification_education").equals("1"));
				itemData.setDelivery(info.optString("shop_qualification_qualified").equals("1"));
			} else {
				itemData.setOnline(info.optString("shop_qualification_identity").equals("1"));
				itemData.setReserved(info.optString("shop_qualification_tax").equals("1"));
				itemData.setSelfPickup(info.optString("shop_qualification_license").equals("1"));
			}
			itemData.setContactEmail(info.optString("shop_address"));
			itemData.setDistance((float) info.optDouble("star_num"));
			itemData.setReviewCount(info.optInt("shop_service_time"));
			itemData.setMemberLevel(info.optInt("shop_is_recommend"));
			itemData.setWebsite(info.optString("shop_translate_year"));
			JSONObject tempObj = info.optJSONObject("shop_logo");
			if(tempObj != null) {
				String logo = tempObj.optString("small_thumb");
				// An empty thumbnail leaves the phone field as it was instead of overwriting it.
				if (!TextUtils.isEmpty(logo)) {
					itemData.setPhone(logo);
				}
			}
			tempObj = info.optJSONObject("shop_im_info");
			if(tempObj != null) {
				itemData.setOpeningHours(tempObj.optString("name"));
				itemData.setServiceArea(tempObj.optString("pwd"));
			}
			result.add(itemData);
		}
		return result;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected Object parseResponse(JSONObject response) {
		return parseMarkList(response);
	}

	public MarkListRequest(RequestCallback callback) {
		super(callback);
		this.path = "client/user/mark/getMarkList";
	}

	public void prepareParams() {
		postApi(this.path, params);
	}

}
