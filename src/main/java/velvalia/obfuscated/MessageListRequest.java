package velvalia.obfuscated;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取信息数量请求
 */
public class MessageListRequest extends BaseRequest {

    private String phone;
    private String token;
    /**
     * Always sent as 2; no setter changes it.
     */
    private int type = 2;
    private int uid;

    public MessageListRequest(RequestCallback callback) {
        super(callback);
        path = "client/user/msg/index";
    }

    /**
     * Returns null unless status is 0 and "data" is an object. Each message kind adds its keys
     * only when its array is non-empty, so callers must handle missing keys.
     */
    protected HashMap parseMessages(JSONObject result) {
        HashMap data = null;

        if (result != null && result.optInt("status") == 0) {
            JSONObject jdata = result.optJSONObject("data");
            if (jdata != null) {
                data = new HashMap();

                JSONArray sysMsgs = jdata.optJSONArray("sys_msg");
                if (sysMsgs != null && sysMsgs.length() > 0) {

                    String msgIDs = "";
                    int last = sysMsgs.length() - 1;
                    for (int i = 0, len = sysMsgs.length(); i < len; i++) {
                        JSONObject msg = sysMsgs.optJSONObject(i);
                        // Stops at the first non-object entry or at one with an empty status. Ids
                        // gathered so far are still stored.
                        if (msg == null) {
                            break;
                        }
                        String status = msg.optString("status");
                        if (TextUtils.isEmpty(status)) {
                            break;
                        }

                        // Status "1" marks unread. A comma follows each unread id except the
                        // array's last element. For example, statuses 1,0,1 with ids 5,6,7 give
                        // "5,7".
                        if ("1".equals(status)) { // 未读消息
                            if (i == last) {
                                msgIDs = msgIDs + msg.optString("id");
                            } else {
                                msgIDs = msgIDs + msg.optString("id") + ",";
                            }
                        }

                        // The preview is the first element's content, whether it is read or not.
                        if (i == 0) {
                            data.put("first_msg_of_unread_sys_msg", msg.optString("content"));
                        }
                    }
                    // 系统消息总数
                    data.put("size_of_unread_sys_msg", jdata.optInt("sys_total_count"));
                    data.put("unread_sys_msg", msgIDs);
                }

                JSONArray privateMsgs = jdata.optJSONArray("private_msg");
                if (privateMsgs != null && privateMsgs.length() > 0) {

                    String msgIDs = "";
                    int last = privateMsgs.length() - 1;
                    for (int i = 0, len = privateMsgs.length(); i < len; i++) {
                        // Same rules as the system messages, stored under the trader keys.
                        JSONObject msg = privateMsgs.optJSONObject(i);
                        if (msg == null) {
                            break;
                        }
                        String status = msg.optString("status");
                        if (TextUtils.isEmpty(status)) {
                            break;
                        }

                        if ("1".equals(status)) { // 未读消息
                            if (i == last) {
                                msgIDs = msgIDs + msg.optString("id");
                            } else {
                                msgIDs = msgIDs + msg.optString("id") + ",";
                            }
                        }

                        if (i == 0) {
                            data.put("first_msg_of_unread_trader_msg", msg.optString("content"));
                        }
                    }
                    // Both totals come from the server's *_total_count fields, not from counting
                    // the parsed messages.
                    data.put("size_of_unread_trader_msg", jdata.optInt("private_total_count"));
                    data.put("unread_trader_msg", msgIDs);
                }
            }
        }

        return data;
    }

    @Override
    protected void addParams() {
        params.put("uid", uid); // 用户ID
        params.put("token", token); // token
        params.put("phone", phone); // 账户号码
        params.put("type", type);
    }

    @Override
    protected Object parseResponse(JSONObject result) {
        return parseMessages(result);
    }

    public void prepareParams() {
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
