/*
 * Confirms receipt of an order by POSTing the user's identity and the order number. The setters
 * fill the fields, addParams copies them into params, and prepareParams sends them. parseResponse
 * returns the reply's top-level fields as a plain map and does no other checks.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 商品确认收的请求
 */
public class OrderDoneRequest extends BaseRequest {

    private String account;
    private String token;

    private int uid;

    private String orderNum;

    public OrderDoneRequest(RequestCallback callback) {
        super(callback);

        path = "client/order/user/orderDone";
    }

    /**
     * Copies every top-level key of the reply into a new map, so callers must check "status"
     * themselves; a null reply gives null.
     */
    protected HashMap parseMap(JSONObject data) {
        HashMap obj;
        if (data != null) {
            obj = new HashMap();

            Iterator keys = data.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Values go in exactly as opt returns them, so nested objects and arrays stay as
                // JSONObject and JSONArray.
                obj.put(key, data.opt(key));
            }
        } else {
            obj = null;
        }

        return obj;
    }

    @Override
    protected void addParams() {
        params.put("uid", uid);
        params.put("token", token);
        params.put("account", account);
        // Sent as "order_num"; if setOrderNum was not called this value is null.
        params.put("order_num", orderNum);
    }

    @Override
    protected Object parseResponse(JSONObject result) {
        return parseMap(result);
    }

    public void prepareParams() {
        postApi(path, params);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
