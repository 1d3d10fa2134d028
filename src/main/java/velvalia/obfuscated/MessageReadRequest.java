/*
 * Sends uid, token, phone, a string of ids and a type to the set-read path, and reports success as
 * a non-null map. prepareParams turns signing on only around its postApi call, and parseResponse
 * routes the reply through jsonToMap.
 */
package velvalia.obfuscated;

import java.util.HashMap;

import org.json.JSONObject;

public class MessageReadRequest extends BaseRequest {

    public MessageReadRequest(RequestCallback callback) {
        super(callback);
        path = "client/user/msg/setMsgReaded";
    }

    /**
     * Returns non-null only when status is 0 and data is an object. optInt gives 0 for a missing
     * status, so a reply with data but no status also counts as success. The single entry carries
     * nothing from the reply.
     */
    protected HashMap jsonToMap(JSONObject json) {
        HashMap result = null;
        if (json != null) {
            int state = json.optInt("status");
            if (state == 0) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    result = new HashMap();
                    result.put("", "");
                }
            }
        }
        return result;
    }

    @Override
    protected void addParams() {
        params.put("uid", uid);
        params.put("token", token);
        params.put("phone", phone);
        params.put("ids", ids);
        params.put("type", type);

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

    /**
     * setSigned(false) right after postApi leaves the flag off, so it is true only while this send
     * is made.
     */
    public void prepareParams() {
        setSigned(true);
        postApi(path, params);
        setSigned(false);
    }

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String ids;

    /**
     * Sent as type; it is 2 unless setType changes it.
     */
    private int type = 2;

    public void setIds(String ids) {
        this.ids = ids;
    }
    public void setType(int type) {
        this.type = type;
    }

}
