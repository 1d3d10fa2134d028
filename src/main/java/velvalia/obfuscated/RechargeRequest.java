/*
 * Submits a recharge of a given amount for a user and wraps the reply's data string in a
 * CashManageRechargeInfo. addParams copies the setter-filled fields into params, prepareParams
 * posts them signed to the constructor's path, and parseResponse routes the reply to
 * parseRecharge.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import com.renbetia.consumer.model.CashManageRechargeInfo;

import org.json.JSONObject;

public class RechargeRequest extends BaseRequest {
    private int userId;
    private String phone;
    private String token;
    private float amount;

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
        // The float amount is boxed as a Float before it goes into the map.
        params.put("amount", Float.valueOf(amount));

    }

    protected CashManageRechargeInfo parseRecharge(JSONObject response) {
        int status = response.optInt("status");
        CashManageRechargeInfo result = null;
        if (status == 0) {
            String data = response.optString("data");
            // A result is built only when the status is 0 and the data string is non-empty; that
            // text becomes the remark. Every other case returns null.
            if (!TextUtils.isEmpty(data)) {
                result = new CashManageRechargeInfo();
                result.setRemark(data);
            }
        }
        return result;
    }

    public void setAmount(float amount) {
        this.amount = amount;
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
        return parseRecharge(response);
    }

    public RechargeRequest(RequestCallback callback) {
        super(callback);
        this.path = "client/user/recharge/submitRecharge";
    }

    public void prepareParams() {
        // Signing is on only around this one post and is reset to false afterwards.
        setSigned(true);
        postApi(this.path, params);
        setSigned(false);
    }

}
