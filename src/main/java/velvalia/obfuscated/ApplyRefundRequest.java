package velvalia.obfuscated;

import java.util.List;

import org.json.JSONObject;

/**
 * Posts the refund reasons as a list of ids, together with the payout account and a description.
 */
public class ApplyRefundRequest extends BaseRequest {
    private int userId;

    private String token;

    private String orderNum;

    private List refundTypeIds;

    private String account;

    private String desc;

    public ApplyRefundRequest(RequestCallback cb) {
        super(cb);
        path = "client/order/user/userApplyRefund";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseSuccess(response);
    }

    /**
     * optInt returns 0 for a missing or non-numeric status, so a reply without any status also
     * counts as success. The response must not be null, because optInt is called on it directly.
     */
    protected Boolean parseSuccess(JSONObject jsonObject) {
        return jsonObject.optInt("status") == 0 ? true : false;
    }

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("account", account);
        params.put("order_num", orderNum);
        params.put("refund_type_ids", refundTypeIds);
        params.put("desc", desc);
    }

    public void prepareParams() {
        postApi(path, params);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setRefundTypeIds(List refundTypeIds) {
        this.refundTypeIds = refundTypeIds;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
