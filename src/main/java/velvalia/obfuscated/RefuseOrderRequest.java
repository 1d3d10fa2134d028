package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts uid, token, phone and order_num to the refuse path. The parameters match
 * AgreeOrderRequest.
 */
public class RefuseOrderRequest extends BaseRequest {

    private int userId;

    private String token;

    private String phone;

    private String orderNum;

    public RefuseOrderRequest(RequestCallback cb) {
        super(cb);
        path = "client/order/translate/translatorRefuseOrder";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseMap(response);
    }

    /**
     * opt keeps each value in its JSON type. A null response returns null instead of an empty map.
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
