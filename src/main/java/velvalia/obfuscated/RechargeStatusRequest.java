package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts uid, token, phone and order_num to the recharge status path. The reply is returned as a
 * flat map of its top-level keys.
 */
public class RechargeStatusRequest extends BaseRequest {

    private int userId;

    private String token;

    private String phone;

    private String orderNum;

    public RechargeStatusRequest(RequestCallback cb) {
        super(cb);
        path = "client/user/recharge/ajaxIsSuccess";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseMap(response);
    }

    /**
     * Copies the top-level keys with opt, so each value keeps its JSON type: number, string,
     * nested JSONObject or JSONArray. A null response gives null, not an empty map.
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
