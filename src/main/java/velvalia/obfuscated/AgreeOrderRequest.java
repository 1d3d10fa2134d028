package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Takes the same four parameters as RefuseOrderRequest and posts them to the agree path; only the
 * path differs.
 */
public class AgreeOrderRequest extends BaseRequest {

    private int userId;

    private String token;

    private String phone;

    private String orderNum;

    public AgreeOrderRequest(RequestCallback cb) {
        super(cb);
        path = "client/order/translate/translatorAgreedOrder";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseMap(response);
    }

    /**
     * Shallow copy of the top-level keys with opt, so nested objects remain JSONObject instances.
     * A null response returns null.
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
}
