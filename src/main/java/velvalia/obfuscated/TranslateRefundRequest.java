package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts a refund amount for an order. money is boxed to a Float, so 12.5f goes out as 12.5.
 */
public class TranslateRefundRequest extends BaseRequest {

    private int userId;

    private String token;

    private String phone;

    private String orderNum;

    private float money;

    public TranslateRefundRequest(RequestCallback cb) {
        super(cb);
        path = "client/order/translate/translateRefund";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseMap(response);
    }

    /**
     * opt keeps each value's JSON type, so a numeric status stays a number and data stays a
     * JSONObject. A null response gives null, not an empty map.
     */
    protected HashMap parseMap(JSONObject jsonObject) {
        HashMap result = null;
        if (jsonObject != null) {
            result = new HashMap();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                result.put(key, jsonObject.opt(key));
            }
        }
        return result;
    }

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
        params.put("order_num", orderNum);
        params.put("money", Float.valueOf(money));
    }

    public void prepareParams() {
        postApi(path, params);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
