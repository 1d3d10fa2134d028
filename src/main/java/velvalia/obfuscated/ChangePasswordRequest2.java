package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts the old, new and confirmation passwords as given. Nothing here compares password with
 * confirmPassword.
 */
public class ChangePasswordRequest2 extends BaseRequest {
    private String memberId;

    private String appKey;

    private String oldPassword;

    private String password;

    private String confirmPassword;

    private String type;

    public ChangePasswordRequest2(RequestCallback cb) {
        super(cb);
        path = "Appusercommon/ChangePassword/index";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseMap(response);
    }

    /**
     * optString flattens every value to text, so nested objects arrive as strings. A null response
     * gives null.
     */
    protected HashMap parseMap(JSONObject jsonObject) {
        HashMap result = null;
        if (jsonObject != null) {
            result = new HashMap();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                result.put(key, jsonObject.optString(key));
            }
        }
        return result;
    }

    @Override
    protected void addParams() {
        // This endpoint identifies the user by home_member_id and key rather than by uid and
        // token.
        params.put("home_member_id", memberId);
        params.put("key", appKey);
        params.put("oldPassword", oldPassword);
        params.put("password", password);
        params.put("confirmPassword", confirmPassword);
        params.put("type", type);
    }

    public void prepareParams() {
        postApi(path, params);
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setType(String type) {
        this.type = type;
    }
}
