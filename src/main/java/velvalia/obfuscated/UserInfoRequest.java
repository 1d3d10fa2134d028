/*
 * Fetches the logged-in user's profile with a POST and maps it into an AccountBaseInfo.
 * parseAccountInfo first asks the session-check base class whether the session has expired and, if
 * so, returns that class's parse of the reply. Otherwise it reads the "data" object only when
 * status is 0; any other reply yields null. The setters fill the identity fields, and addParams
 * sends them.
 */
package velvalia.obfuscated;

import com.renbetia.consumer.model.AccountBaseInfo;

import org.json.JSONObject;

/**
 * 获取用户登录信息请求类
 */
public class UserInfoRequest extends SessionCheckRequest {

    /** 账户号码 */
    private String phone;
    /** token */
    private String token;
    /** 用户ID */
    private int uid;

    public UserInfoRequest(RequestCallback callback) {
        super(callback);
        // Every instance posts to this fixed user info path.
        path = "client/user/index/userInfo";
    }

    protected AccountBaseInfo parseAccountInfo(JSONObject result) {
        AccountBaseInfo accountInfo = null;
        // The expired-session case is checked before status, so it takes priority over a normal
        // parse.
        if (isSessionExpired(result)) {
            accountInfo = (AccountBaseInfo) super.parseResponse(result);
        } else {
            // A reply with no "status" field reads as 0 here and is parsed as a success.
            if (result.optInt("status") == 0) {
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    accountInfo = new AccountBaseInfo();

                    String money = data.optString("balance");
                    // A balance given as the text "null" becomes "0", and any other value is
                    // stored as it stands.
                    if (money == null || "null".endsWith(money)) {
                        money = "0";
                    }
                    accountInfo.setAccountNo(money);
                    // Missing count fields read as 0, because optInt returns 0 for them.
                    accountInfo.setStatus(data.optInt("card_count"));
                    accountInfo.setLevel(data.optInt("mark_count"));
                    accountInfo.setName(data.optString("user_name"));
                    accountInfo.setPhone(data.optString("user_logo"));
                    accountInfo.setEmail(data.optString("nick_name"));
                    accountInfo.setAddress(data.optString("phone"));
                }
            }
        }
        return accountInfo;
    }

    @Override
    protected void addParams() {
        params.put("uid", uid);
        params.put("token", token);
        // The three identity fields are the only parameters, and unset ones go out as 0 or null.
        params.put("phone", phone);
    }

    @Override
    protected Object parseResponse(JSONObject result) {
        return parseAccountInfo(result);
    }

    public void prepareParams() {
        // Sent as a POST, like the other session-checked requests.
        postApi(path, params);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
