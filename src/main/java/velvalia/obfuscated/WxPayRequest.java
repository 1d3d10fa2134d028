/*
 * Sends uid, token, phone and an order number to the wxPay path, and hands back the full JSON
 * reply as a map. addParams copies the four fields into params, and prepareParams passes path and
 * params to postApi without touching the signing flag. parseResponse routes the reply through
 * jsonToMap.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class WxPayRequest extends BaseRequest {

    public WxPayRequest(RequestCallback callback) {
        super(callback);
        path = "client/pay/index/wxPay";
    }


    /**
     * Every top-level key is copied as-is, so a reply of status 0 with a data object gives
     * status=0 and data as a JSONObject. No status is checked, and null gives null.
     */
    protected HashMap jsonToMap(JSONObject json) {
        HashMap result = null;
        if (json != null) {
            result = new HashMap();
            for (Iterator it = json.keys(); it.hasNext();) {
                String key = (String) it.next();
                result.put(key, json.opt(key));
            }
        }
        return result;
    }

    @Override
    protected void addParams() {
        params.put("uid", uid);
        params.put("token", token);
        params.put("phone", phone);
        params.put("order_num", orderNum);
    }

    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return jsonToMap(response);
    }

    public void prepareParams() {
        postApi(path, params);
    }


    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String orderNum;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

}
