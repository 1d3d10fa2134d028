/*
 * Sends uid, token, phone, an id, an order number and comment text to the shop comment-reply path,
 * and returns the whole JSON reply as a map. addParams copies the six fields into params, and
 * prepareParams turns signing on only around its postApi call. parseResponse copies each top-level
 * key of the reply into a HashMap.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ShopReplyCommentInfoRequest extends BaseRequest {

    public ShopReplyCommentInfoRequest(RequestCallback callback) {
        super(callback);
        path = "client/user/comment/shopReplyCommentInfo";
    }

    /**
     * Copies each top-level key with its raw value, and no status is checked. Example: a reply of
     * status 0 with a data object gives status=0 and data as a JSONObject. A null reply gives
     * null.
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
        params.put("id", id);
        params.put("order_num", orderNum);
        params.put("comment_content", commentContent);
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

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }


    private String orderNum;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    private String commentContent;

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

}
