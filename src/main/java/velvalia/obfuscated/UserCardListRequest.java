/*
 * Fetches the user's bound bank card and wraps it in a list of one BankCard. addParams sends uid,
 * token and phone, and parseResponse delegates to parseCards and passes its JSONException on to
 * the caller.
 */
package velvalia.obfuscated;

import com.renbetia.consumer.model.BankCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCardListRequest extends BaseRequest {
	private int uid;
	private String token;
	private String phone;

	public UserCardListRequest(RequestCallback callback) {
		super(callback);
		path = "client/user/card/userCardList";
	}

	/**
	 * Returns null on a non-zero status or a missing card; otherwise the list holds exactly one
	 * card, because the reply carries a single card object rather than an array.
	 */
	protected List parseCards(JSONObject body) throws JSONException {
		List list = null;
		if (body.optInt("status") != 0) {
			return list;
		}
		// getJSONObject throws JSONException when data is absent or not an object, so that case
		// leaves through the exception instead of returning null.
		JSONObject dataObject = body.getJSONObject("data");
		if (dataObject == null) {
			return list;
		}
		JSONObject cardsObject = dataObject.optJSONObject("card");
		if (cardsObject == null) {
			return list;
		}
		list = new ArrayList();
		BankCard bankCard = new BankCard();
		bankCard.setId(cardsObject.optString("id"));
		bankCard.setRealName(cardsObject.optString("real_name"));
		bankCard.setBankName(cardsObject.optString("bank_name"));
		bankCard.setCardNum(cardsObject.optString("card_num"));
		bankCard.setBankAddress(cardsObject.optString("bank_address"));
		bankCard.setIdCardNum(cardsObject.optString("id_card_num"));
		list.add(bankCard);

		return list;
	}

	@Override
	protected void addParams() {
		params.put("uid", uid);
		params.put("token", token);
		params.put("phone", phone);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	protected Object parseResponse(JSONObject body) throws JSONException {
		return parseCards(body);
	}

	public void prepareParams() {
		postApi(path, params);
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
