/*
 * Sends text to an external translation API at the configured base URL. The query, the language
 * pair, an app id, a random salt and a digest-based signature go into params. prepareParams issues
 * the call through getUrl with the client's own signing switched off. The reply becomes a map
 * holding either an "errMsg" string or a "result" list of translated strings.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateRequest extends BaseRequest {
    private String query;
    private String from;
    private String to;

    public TranslateRequest(RequestCallback callback) {
        super(callback);
        // Unlike the other requests, the path is absolute because the base URL is prepended here.
        path = ApiClient.getBaseUrl() + "api/trans/vip/translate";
    }

    /**
     * A non-empty error_code wins and yields only errMsg. Entries that are not objects, or that
     * have an empty dst, are skipped, so the list can be empty. Example: [{"dst":"hi"},{"dst":""}]
     * gives ["hi"]. A missing or empty trans_result gives the fixed errMsg.
     */
    private HashMap parseTranslation(JSONObject res) {
        HashMap map = new HashMap();
        String errCode = res.optString("error_code");
        if (!TextUtils.isEmpty(errCode)) {
            map.put("errMsg", res.optString("error_msg"));
        } else {
            JSONArray jsonArray = res.optJSONArray("trans_result");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<String> list = new ArrayList();
                JSONObject obj;
                String dst;
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    obj = jsonArray.optJSONObject(i);
                    if(obj != null){
                        dst = obj.optString("dst");
                        if(!TextUtils.isEmpty(dst)){
                            list.add(dst);
                        }
                    }
                }
                map.put("result", list);
            } else {
                map.put("errMsg", "解析异常！请Debug！");
            }
        }
        return map;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    protected HashMap parseResponse(JSONObject res) {
        return parseTranslation(res);
    }

    @Override
    protected void addParams() {
        try {
            params.put("q", query);
            params.put("from", from);
            params.put("to", to);
            final String appidNew = "YOUR_BAIDU_APP_ID";
            String keyNew = "YOUR_BAIDU_SECRET_KEY";
            params.put("appid", appidNew);
            // The salt lies in the range 0 to Integer.MAX_VALUE − 1, and a fresh one is drawn on
            // each call.
            int salt = new SecureRandom().nextInt(Integer.MAX_VALUE);
            params.put("salt", salt);
            // The order is fixed: appid, query, salt in decimal, then key. The signature depends
            // on this exact concatenation.
            String sign = CryptoUtils.digest(appidNew + query + salt + keyNew);
            params.put("sign", sign);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void prepareParams() {
        // The global flag is set back to true afterwards, whatever its earlier value was.
        ApiClient.setSignEnabled(false);
        getUrl(path, params);
        ApiClient.setSignEnabled(true);
    }
}
