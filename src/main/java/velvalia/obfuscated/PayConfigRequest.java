/*
 * Requests the payment settings for a user and turns the reply into Alipay and WeChat Pay key
 * objects. The setters fill fields that addParams copies into params, prepareParams posts them to
 * the configured path, and parseResponse passes the reply to parsePayConfig. That method
 * Base64-decodes the data string into JSON and reads one object per provider. It runs the Alipay
 * keys and the WeChat app key through the unscramble helpers, then stores both objects in a map
 * under "alipay" and "wxpay".
 */
package velvalia.obfuscated;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.renbetia.consumer.model.AlipayPaymentKey;
import com.renbetia.consumer.model.WxPaymentKey;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayConfigRequest extends SessionCheckRequest {

    private String token;
    private int userId;
    private String phone;

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
    }

    // Restores a key whose segments were delivered in shuffled order.
    private String unscrambleKey(String src) {
        // Null or empty input returns null before any substring is taken.
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        String result = null;
        // The input must be at least 156 characters. A shorter string throws on a substring call
        // before result is assigned, so the method returns null. For a 200-character input, the
        // output is characters 0–49, 146–155, 85–124, 50–84, 125–145, then 156–199, and it keeps
        // the input's length.
        try {
            String first = src.substring(0, 50);
            String second = src.substring(50, 85);
            String third = src.substring(85, 125);
            String fourth = src.substring(125, 146);
            String fifth = src.substring(146, 156);
            String sixth = src.substring(156);
            result = "";
            result += first;
            result += fifth;
            result += third;
            result += second;
            result += fourth;
            result += sixth;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Restores the WeChat app key whose segments were delivered in shuffled order.
    private String unscrambleAppKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String result = null;
        // The key needs at least 29 characters, or result stays null. The output order is
        // characters 0–4, 26–28, 13–19, 5–12, 20–25, then 29 to the end, and the length is
        // unchanged.
        try {
            String first = key.substring(0, 5);
            String second = key.substring(5, 13);
            String third = key.substring(13, 20);
            String fourth = key.substring(20, 26);
            String fifth = key.substring(26, 29);
            String sixth = key.substring(29);

            result = "";
            result += first;
            result += fifth;
            result += third;
            result += second;
            result += fourth;
            result += sixth;
        }  catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return result;
    }

    protected HashMap parsePayConfig(JSONObject response) {
        HashMap result = null;
        int status = response.optInt("status");
        if (status == 0) {
            String key = response.optString("data");
            if (!TextUtils.isEmpty(key)) {
                // The decoded bytes are turned into a string with the platform default charset
                // before being parsed as JSON.
                key = new String(Base64.decode(key, Base64.DEFAULT));
                if (!TextUtils.isEmpty(key)) {
                    Log.i(PayConfigRequest.class.getSimpleName(), "generate info");
                    // Only the JSONObject constructor here throws JSONException, and it runs
                    // before the map is created, so malformed JSON makes the method return null.
                    try {
                        JSONObject obj = new JSONObject(key);
                        result = new HashMap();
                        AlipayPaymentKey alipayKey = new AlipayPaymentKey();
                        JSONObject alipayObj = obj.optJSONObject("alipay");
                        alipayKey.setPartner(alipayObj.optString("partner"));
                        alipayKey.setEmail(alipayObj.optString("email"));
                        alipayKey.setNotifyUrl(alipayObj.optString("notify_url"));
                        alipayKey.setPrivateKey(unscrambleKey(alipayObj.optString("privateKey")));
                        alipayKey.setPublicKey(unscrambleKey(alipayObj.optString("publicKey")));
                        result.put("alipay", alipayKey);

                        WxPaymentKey wxpay = new WxPaymentKey();
                        JSONObject wxObj = obj.optJSONObject("wxpay");
                        wxpay.setAppId(wxObj.optString("appid"));
                        wxpay.setAppKey(unscrambleAppKey(wxObj.optString("appkey")));
                        wxpay.setMchId(wxObj.optString("mchid"));
                        wxpay.setNotifyUrl(wxObj.optString("notify_url"));
                        result.put("wxpay", wxpay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    public void setUserId(int uid) {
        this.userId = uid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parsePayConfig(response);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PayConfigRequest(Context context, RequestCallback callback) {
        super(callback);
        this.path = "client/pay/index/getPayConfig";
    }

    public void prepareParams() {
        postApi(this.path, params);
    }

}
