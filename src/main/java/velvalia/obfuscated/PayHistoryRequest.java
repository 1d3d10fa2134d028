/*
 * Submits a payment history entry for an order. addParams copies the user's credentials, the order
 * number and the payment type into params. prepareParams posts them as a signed request to the
 * path set in the constructor, and parseResponse delegates to parseHistory.
 */
package velvalia.obfuscated;

import java.util.HashMap;

import org.json.JSONObject;

public class PayHistoryRequest extends BaseRequest {

    private String orderNum;
    private int payType;
    private String token;
    private int userId;
    private String phone;

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
        params.put("order_num", orderNum);
        params.put("pay_type", payType);
    }

    protected HashMap parseHistory(JSONObject response) {
        return null;
    }

    public void setUserId(int uid) {
        this.userId = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseHistory(response);
    }

    public PayHistoryRequest(RequestCallback callback) {
        super(callback);
        this.path = "client/pay/index/addPayHistory";
    }

    public void prepareParams() {
        // Signing is switched on only for this post and is set back to false once postApi returns.
        setSigned(true);
        postApi(this.path, params);
        setSigned(false);
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

}
