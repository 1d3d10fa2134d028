/*
 * Fetches one order by order_num and assembles a single Order from several parts of the reply:
 * prices from data.order_info.order, core fields from order_info.ext, user and product details
 * from ext.ext_data, and payment fields from data.order_pay_info. addParams sends uid, token,
 * account and order_num, and parseResponse delegates to parseOrder. Later sections overwrite some
 * fields set by earlier ones, so the order of the parsing steps decides the final values.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import com.renbetia.consumer.model.Order;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailRequest extends BaseRequest {
	private int uid;
	private String token;
	private String account;
	private String orderNum;

	public OrderDetailRequest(RequestCallback callback) {
		super(callback);
		path = "client/order/user/details";
	}

	protected Order parseOrder(JSONObject body) {
		// Returns null when status is non-zero or when data or data.order_info is absent; past
		// that point the price, ext_data and payment sections are each optional.
		if (body.optInt("status") != 0) {
			return null;
		}
		JSONObject dataObject = body.optJSONObject("data");
		if (dataObject == null) {
			return null;
		}
		JSONObject infoObject = dataObject.optJSONObject("order_info");
		if (infoObject == null) {
			return null;
		}
		Order order = new Order();
		// parse the order model
		JSONObject initialObject = infoObject.optJSONObject("order");
		if (initialObject != null) {
			// Prices arrive as strings and are parsed with Float.valueOf, so "12.50" becomes
			// 12.5f.
			order.setTotalPrice(Float.valueOf(initialObject.optString("total_price")));
			order.setFavourableMoney(Float.valueOf(initialObject.optString("favourable_money")));
		}
		
		// parse the extended attributes
		JSONObject extObject = infoObject.optJSONObject("ext");
		order.setId(extObject.optString("id"));
		order.setOrderNum(extObject.optString("order_num"));
		order.setDesc(extObject.optString("desc"));
		order.setStatus(extObject.optString("status"));
		order.setStatusTitle(extObject.optString("status_title"));
		order.setEstimateStart(extObject.optString("estimate_start"));
		order.setEstimateEnd(extObject.optString("estimate_end"));
		order.setCreateTime(extObject.optString("create_time"));
		String productType = extObject.optString("product_type");
		order.setProductType(productType);
		// The quantity source follows product_type: "1" reads font_count, "2" reads
		// service_time_count, any other number leaves quantity unset, and an empty value skips the
		// choice.
		if (!TextUtils.isEmpty(productType)) {
			int type = Integer.valueOf(productType);
			if (type == 1) {
				order.setQuantity(extObject.optString("font_count"));
			} else if (type == 2) {
				order.setQuantity(extObject.optString("service_time_count"));
			}
		}
		order.setIsComment(extObject.optString("is_comment"));

		// parse the extData attributes
		JSONObject extDataObject = extObject.optJSONObject("ext_data");
		if (extDataObject != null) {
			// This ability value is replaced by product_ability_id_text when product_info is
			// present below.
			order.setAbility(extDataObject.optString("doc_translate_format"));
			order.setServiceAddress(extDataObject.optString("service_address"));

			JSONObject userObject = extDataObject.optJSONObject("shop_order_user_info");
			if (userObject != null) {
				order.setUserId(userObject.optString("uid"));

				String nickName = userObject.optString("real_name");
				// A blank name or the literal text "null" falls back to the Order's default name.
				if (TextUtils.isEmpty(nickName) || "null".equals(nickName)) {
					nickName = order.getDefaultName();
				}
				order.setRealName(nickName);
				order.setUserLogo(userObject.optString("logo"));
				order.setPhone(userObject.optString("phone"));
				order.setTranslateYear(userObject.optString("translate_year"));
			}
			JSONObject productObject = extDataObject.optJSONObject("product_info");
			if (productObject != null) {
				order.setAbility(productObject.optString("product_ability_id_text"));
				order.setProductId(productObject.optString("id"));
				order.setIndustry(productObject.optString("product_industry_id_text"));
				order.setLevel(productObject.optString("product_level_id_text"));
				order.setToLanguage(productObject.optString("to_language"));
				order.setLanguage(productObject.optString("language"));
				// Overwrites the product type taken from ext; the quantity choice above has
				// already used the ext value.
				order.setProductType(productObject.optString("type"));
				order.setTypeName(productObject.optString("type_name"));
				order.setPrice(productObject.optString("price"));
				order.setTitle(productObject.optString("title"));
				order.setProductLogo(productObject.optString("logo_s"));
				JSONArray commitArray = productObject.optJSONArray("service_commitment_name_arr");
				if (commitArray != null) {
					int length = commitArray.length();
					// Every element except the last gets a trailing comma, so ["a","b","c"] gives
					// "a,b,c" and an empty array gives "".
					int separatorIndex = length - 1;
					String namesTemp = "";
					for (int i = 0; i < length; i++) {
						if (i < separatorIndex) {
							namesTemp += commitArray.optString(i) + ",";
						} else {
							namesTemp += commitArray.optString(i);
						}
					}
					order.setServiceCommitments(namesTemp);
				}
			}
		}
		
		// 支付信息
		JSONObject paymentObject = dataObject.optJSONObject("order_pay_info");
		if (paymentObject != null) {
			// The create_time of this section is stored as the review time, separate from the
			// order's own create_time read from ext.
			order.setPayType(paymentObject.optString("pay_type"));
			order.setPayTypeText(paymentObject.optString("pay_type_text"));
			order.setReviewTime(paymentObject.optString("create_time"));
		}
		
		return order;
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("token", token);
		params.put("account", account);
		params.put("order_num", orderNum);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	@Override
	protected Object parseResponse(JSONObject body) {
		return parseOrder(body);
	}

	public void prepareParams() {
		postApi(path, params);
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	public void setAccount(String account) {
		this.account = account;
	}
}
