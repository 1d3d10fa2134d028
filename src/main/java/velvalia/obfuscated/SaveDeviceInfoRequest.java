package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Posts the user's location, device token, login IP and content. lng and lat are sent as the
 * strings set, with no number formatting here.
 */
public class SaveDeviceInfoRequest extends BaseRequest {

    private int userId;

    private String token;

    private String phone;

    private String lng;

    private String lat;

    private String deviceToken;

    private String loginIp;

    private String content;

    public SaveDeviceInfoRequest(RequestCallback cb) {
        super(cb);
        path = "client/user/account/saveDeviceInfo";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseMap(response);
    }

    /**
     * optString turns every value into text, so a numeric status 0 appears as "0". A null response
     * returns null.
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
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("device_token", deviceToken);
        params.put("login_ip", loginIp);
        params.put("content", content);
    }

    public void prepareParams() {
        postApi(path, params);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLongitude(String lng) {
        this.lng = lng;
    }

    public void setLatitude(String lat) {
        this.lat = lat;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }
}
