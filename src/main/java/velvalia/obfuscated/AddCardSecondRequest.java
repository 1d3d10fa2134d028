package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renbetia.consumer.model.SimpleCategoryModel;

/**
 * 添加银行卡第二步: checks the card number and the SMS code and answers the banks to choose from.
 * The result maps "result" to the bank list; any other reply gives null.
 */
public class AddCardSecondRequest extends BaseRequest {

	private int uid;

	private String token;

	private String phone;

	private String cardNum;

	private String code;

	public AddCardSecondRequest(RequestCallback callback) {
		super(callback);
		this.path = "client/user/card/addCardSecond";
	}

	@Override
	protected void addParams() {
		this.params.put("uid", this.uid);
		this.params.put("token", this.token);
		this.params.put("phone", this.phone);
		this.params.put("card_num", this.cardNum);
		this.params.put("code", this.code);
	}

	@Override
	protected Object parseResponse(JSONObject json) {
		JSONObject data = json.optJSONObject("data");
		if (json.optInt("status") != 0 || data == null) {
			return null;
		}
		ArrayList<SimpleCategoryModel> banks = new ArrayList<SimpleCategoryModel>();
		JSONArray array = data.optJSONArray("banks");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			SimpleCategoryModel bank = new SimpleCategoryModel();
			bank.setName(item.optString("name"));
			bank.setValue(item.optString("id"));
			banks.add(bank);
		}
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("result", banks);
		return result;
	}

	public void prepareParams() {
		postApi(this.path, this.params);
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
