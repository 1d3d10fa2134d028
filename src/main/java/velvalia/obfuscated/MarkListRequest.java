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
		if (list == null || list.length() <= 0) {
			return null;
		}
		result = new ArrayList();
		int length = list.length();
		for (int i = 0; i < length; i++) {
			JSONObject item = list.optJSONObject(i);
			if (item == null)
				break;
			JSONObject info = item.optJSONObject("info");
			if (info == null)
				break;
			Merchant itemData = new Merchant();
			itemData.setShopId(info.optInt("shop_id"));
			itemData.setSubject(info.optString("subject"));
			itemData.setChrono(info.optString("chrono"));
			itemData.setMinPrice((float) info.optDouble("shop_user_min_price"));
			itemData.setShopType(info.optInt("shop_type"));
			itemData.setServiceLanguage(info.optString("shop_service_language").replace(",", " "));
			itemData.setShopField(info.optString("shop_field").replace(",", " "));
			ArrayList tags = new ArrayList();
			JSONArray tagsArr = info.optJSONArray("shop_label");
			int tagCount = tagsArr.length();
			for (int j = 0; j < tagCount; j++) {
				tags.add(tagsArr.optString(j));
			}
			itemData.setLabels(tags);
			if (itemData.getShopType() == 10) {
				itemData.setIdentityVerified(info.optString("shop_qualification_identity").equals("1"));
				itemData.setEducationVerified(info.optString("shop_qualification_education").equals("1"));
				itemData.setQualified(info.optString("shop_qualification_qualified").equals("1"));
			} else {
				itemData.setIdentityVerified(info.optString("shop_qualification_identity").equals("1"));
				itemData.setTaxVerified(info.optString("shop_qualification_tax").equals("1"));
				itemData.setLicenseVerified(info.optString("shop_qualification_license").equals("1"));
			}
			itemData.setAddress(info.optString("shop_address"));
			itemData.setStarNum((float) info.optDouble("star_num"));
			itemData.setServiceTime(info.optInt("shop_service_time"));
			itemData.setRecommend(info.optInt("shop_is_recommend"));
			itemData.setTranslateYear(info.optString("shop_translate_year"));
			JSONObject tempObj = info.optJSONObject("shop_logo");
			if(tempObj != null) {
				String logo = tempObj.optString("small_thumb");
				if (!TextUtils.isEmpty(logo)) {
					itemData.setLogoUrl(logo);
				}
			}
			tempObj = info.optJSONObject("shop_im_info");
			if(tempObj != null) {
				itemData.setImName(tempObj.optString("name"));
				itemData.setImPassword(tempObj.optString("pwd"));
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
