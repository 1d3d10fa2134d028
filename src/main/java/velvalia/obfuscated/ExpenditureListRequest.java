/*
 * Fetches one page of account detail records, chosen by offset, and maps each entry of
 * data.details to an ExpenditureDetail whose fields are all copied as strings. addParams sends
 * uid, token, phone and offset, parseResponse delegates to parseDetails, and prepareParams posts
 * without turning signing on.
 */
package velvalia.obfuscated;

import com.renbetia.consumer.model.ExpenditureDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpenditureListRequest extends BaseRequest {
	private int uid;
	private String token;
	private String phone;
	private int offset;

	public ExpenditureListRequest(RequestCallback callback) {
		super(callback);
		path = "client/user/detail/detailList";
	}

	/**
	 * Yields null when status is non-zero, data is absent, or details is absent or empty;
	 * otherwise a list with at least one element.
	 */
	protected List parseDetails(JSONObject body) {
		List list = null;
		if (body.optInt("status") != 0) {
			return list;
		}
		JSONObject dataObject = body.optJSONObject("data");
		if (dataObject == null) {
			return list;
		}
		JSONArray detailsArray = dataObject.optJSONArray("details");
		if (detailsArray == null || detailsArray.length() <= 0) {
			return list;
		}

		list = new ArrayList();
		int count = detailsArray.length();
		for (int i = 0; i < count; i++) {
			JSONObject jsonObject = detailsArray.optJSONObject(i);
			// An entry that is not an object ends parsing and returns what was built so far, so
			// entries [a, b, 5, c] give a list holding only a and b.
			if (jsonObject == null) {
				return list;
			}
			ExpenditureDetail detail = new ExpenditureDetail();
			// optString gives "" for an absent key, so missing fields reach the model as empty
			// strings, not null.
			detail.setId(jsonObject.optString("id"));
			detail.setCreateTime(jsonObject.optString("create_time"));
			detail.setPidOrderNum(jsonObject.optString("pid_order_num"));
			detail.setDescription(jsonObject.optString("description"));
			detail.setFromMemberId(jsonObject.optString("from_member_id"));
			detail.setFrozen(jsonObject.optString("frozen"));
			detail.setFrozenText(jsonObject.optString("frozen_text"));
			detail.setIsBuy(jsonObject.optString("is_buy"));
			detail.setAmount(jsonObject.optString("amount"));
			detail.setOrderNum(jsonObject.optString("order_num"));
			detail.setPayType(jsonObject.optString("pay_type"));
			detail.setTypeName(jsonObject.optString("type_name"));
			detail.setStatus(jsonObject.optString("status"));
			detail.setStatusName(jsonObject.optString("status_name"));
			detail.setType(jsonObject.optString("type"));
			detail.setTradeTypeName(jsonObject.optString("trade_type_name"));
			detail.setMemberId(jsonObject.optString("member_id"));
			list.add(detail);
		}
		return list;
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("token", token);
		params.put("phone", phone);
		params.put("offset", offset);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	protected Object parseResponse(JSONObject body) {
		return parseDetails(body);
	}

	public void prepareParams() {
		postApi(path, params);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
