/*
 * Builds a signed wallet-balance payment call. The setters store the user, token, phone, order
 * number and password. addParams copies them into params under the server's key names, with
 * order_num and pwd renamed. prepareParams posts to the fixed path with signing switched on for
 * that single post. The reply is flattened into a map.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 钱包支付
 */
public class BalancePayRequest extends BaseRequest {
    private int uid;
    private String token;
    private String phone;
    /**
     * 订单号
     */
    private String orderNum;
    private String password;

    public BalancePayRequest(RequestCallback callback) {
        super(callback);
        path = "client/pay/index/balancePay";
    }

    @Override
    protected HashMap parseResponse(JSONObject json) {
        HashMap data = null;
        if (json != null) {
            data = new HashMap();
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = json.opt(key);
                data.put(key, value);
            }
        }
        return data;
    }

    @Override
    protected void addParams() {
        params.put("uid", uid);
        params.put("token", token);
        params.put("phone", phone);
        params.put("order_num", orderNum);
        params.put("pwd", password);
    }

    public void prepareParams() {
        // Signing is turned on only for this post and switched back off afterwards.
        setSigned(true);
        postApi(path, params);
        setSigned(false);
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

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
