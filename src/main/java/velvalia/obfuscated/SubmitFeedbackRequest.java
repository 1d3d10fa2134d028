package velvalia.obfuscated;

import org.json.JSONObject;

public class SubmitFeedbackRequest extends BaseRequest {
    private String content;

    private String memberId;

    private String key;

    public SubmitFeedbackRequest(RequestCallback cb) {
        super(cb);
        path = "AppHome/Settings/feed/";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseSuccess(response);
    }

    /**
     * Success here is status "1", the reverse of the endpoints that treat 0 as success. optString
     * also matches a numeric 1.
     */
    protected Boolean parseSuccess(JSONObject jsonObject) {
        return "1".equals(jsonObject.optString("status")) ? true : false;
    }

    @Override
    protected void addParams() {
        params.put("content", content);
        params.put("home_member_id", memberId);
        params.put("key", key);
    }

    public void prepareParams() {
        postApi(path, params);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
