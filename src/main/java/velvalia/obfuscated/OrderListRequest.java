/*
 * Fetches one page of orders filtered by status and converts each element of data.order_list.data
 * into an Order. Each entry keeps its core fields at the top level, gives estimate times as epoch
 * seconds that are turned into formatted dates, carries file fields, and holds prices in
 * order_main_info. addParams sends uid, token, account, status and page, and parseResponse
 * delegates to parseOrders.
 */
package velvalia.obfuscated;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.renbetia.consumer.model.Order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListRequest extends BaseRequest {
	private int uid;
	private String status;
	private String token;
	private String account;
	private int page;

	public OrderListRequest(RequestCallback callback) {
		super(callback);
		path = "client/order/user/index";
	}

	protected List parseOrders(JSONObject body) {
		// Returns null when status is non-zero or when data, order_list or its data array is
		// absent, and also when that array is empty.
		List list = null;
		if (body.optInt("status") != 0) {
			return list;
		}
		JSONObject dataObject = body.optJSONObject("data");
		if (dataObject == null) {
			return list;
		}
		JSONObject listObject = dataObject.optJSONObject("order_list");
		if (listObject == null) {
			return list;
		}
		
		JSONArray detailsArray = listObject.optJSONArray("data");
		if (detailsArray == null || detailsArray.length() <= 0) {
			return list;
		}

		list = new ArrayList();
		int count = detailsArray.length();
		for (int i = 0; i < count; i++) {
			Order order = new Order();
			JSONObject basicInfo = detailsArray.optJSONObject(i);

			// order info
			order.setId(basicInfo.optString("id"));
			order.setOrderNum(basicInfo.optString("order_num"));
			order.setDesc(basicInfo.optString("desc"));
			order.setStatus(basicInfo.optString("status"));
			order.setStatusTitle(basicInfo.optString("status_title"));
			// estimate_start is read as Unix seconds and multiplied by 1000 to get milliseconds,
			// then formatted as yyyy-MM-dd HH:mm in the device's time zone; a value of 0 gives
			// 1970-01-01 00:00 on a UTC device.
			order.setEstimateStart(DateFormat.format("yyyy-MM-dd HH:mm", Long.valueOf(basicInfo.optString("estimate_start")) * 1000).toString());
			order.setEstimateEnd(DateFormat.format("yyyy-MM-dd HH:mm", Long.valueOf(basicInfo.optString("estimate_end")) * 1000).toString());
			order.setCreateTime(basicInfo.optString("create_time"));
			
			order.setFilePath(basicInfo.optString("file_path"));
			order.setFileTitle(basicInfo.optString("file_title"));
			order.setOrderFile(basicInfo.optString("order_file"));
			order.setOrderFileTitle(basicInfo.optString("order_file_title"));
			
			String productType = basicInfo.optString("product_type");
			order.setProductType(productType);
			// The quantity source follows product_type: "1" reads font_count, "2" reads
			// service_time_count, any other number leaves quantity unset, and an empty value skips
			// the choice.
			if (!TextUtils.isEmpty(productType)) {
				int type = Integer.valueOf(productType);
				if (type == 1) {
					order.setQuantity(basicInfo.optString("font_count"));
				} else if (type == 2) {
					order.setQuantity(basicInfo.optString("service_time_count"));
				}
			}
			order.setIsComment(basicInfo.optString("is_comment"));

			JSONObject extObject = basicInfo.optJSONObject("ext_data");
			if (extObject != null) {
				// This ability value is replaced by product_ability_id_text when product_info is
				// present below.
				order.setAbility(extObject.optString("doc_translate_format"));
				order.setServiceAddress(extObject.optString("service_address"));
				JSONObject userInfo = extObject.optJSONObject("shop_order_user_info");
				if (userInfo != null) {
					order.setUserId(userInfo.optString("uid"));
					String nickName = userInfo.optString("real_name");
					// A blank name or the literal text "null" falls back to the Order's default
					// name; the user type read next becomes 0 when absent, through optInt.
					if (TextUtils.isEmpty(nickName) || "null".equals(nickName)) {
						nickName = order.getDefaultName();
					}
					order.setRealName(nickName);
					order.setUserType(userInfo.optInt("type"));
					order.setUserLogo(userInfo.optString("logo"));
					order.setPhone(userInfo.optString("phone"));
					order.setTranslateYear(userInfo.optString("translate_year"));
				}

				JSONObject productInfo = extObject.optJSONObject("product_info");
				if (productInfo != null) {
					order.setAbility(productInfo.optString("product_ability_id_text"));
					order.setProductId(productInfo.optString("id"));
					order.setIndustry(productInfo.optString("product_industry_id_text"));
					order.setLevel(productInfo.optString("product_level_id_text"));
					order.setToLanguage(productInfo.optString("to_language"));
					order.setLanguage(productInfo.optString("language"));
					// Overwrites the product type taken from the entry itself; the quantity choice
					// above has already used that earlier value.
					order.setProductType(productInfo.optString("type"));
					order.setTypeName(productInfo.optString("type_name"));
					order.setPrice(productInfo.optString("price"));
					order.setTitle(productInfo.optString("title"));
					order.setProductLogo(productInfo.optString("logo_s"));
					
					JSONArray serviceArray = productInfo.optJSONArray("service_commitment_name_arr");
					if (serviceArray != null) {
						int len = serviceArray.length();
						// Every element before index len - 1 gets a trailing comma, so ["a","b"]
						// gives "a,b" and an empty array gives "".
						int split = len - 1;
						String servicesStr = "";
						
						for (int j=0; j<len; j++) {
							if (j < split) {
								servicesStr += serviceArray.optString(j) + ",";
							} else {
								servicesStr += serviceArray.optString(j);
							}
						}
						order.setServiceCommitments(servicesStr);
					}
				}
			}
			
			JSONObject mainObject = basicInfo.optJSONObject("order_main_info");
			if (mainObject != null) {
				// Prices arrive as strings and are parsed with Float.valueOf, so "99" becomes
				// 99.0f.
				order.setTotalPrice(Float.valueOf(mainObject.optString("total_price")));
				order.setFavourableMoney(Float.valueOf(mainObject.optString("favourable_money")));
			}
			// Each entry is added even when ext_data or order_main_info is absent, in which case
			// those fields stay unset.
			list.add(order);
		}
		
		return list;
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("token", token);
		params.put("account", account);
		params.put("status", status);
		params.put("page", page);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	protected Object parseResponse(JSONObject body) {
		return parseOrders(body);
	}

	public void prepareParams() {
		postApi(path, params);
	}

	public void setPage(int page) {
		this.page = page;
	}
	
	public void setToken(String token) {
		this.token = token;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
