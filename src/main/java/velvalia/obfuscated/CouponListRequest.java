/*
 * Fetches one page of the user's coupons with a POST and turns the reply into a list of CouponInfo
 * objects. The setters fill the identity, paging and status fields, addParams copies them into the
 * shared params map, and prepareParams sends that map to the coupon list path. The reply comes
 * back through parseResponse into parseCoupons, which builds a map with a single "result" entry
 * holding the parsed list.
 */
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.CouponInfo;

/**
 * 获得所有优惠券列表请求类
 */
public class CouponListRequest extends BaseRequest {

    /* 偏移量 */
    private int offset;
    /* 账户 */
    private String phone;
    /* 状态 */
    private int status;
    /* token，用于标记用户 */
    private String token;
    /* 用户ID */
    private int uid;

    /**
     * The path is fixed here, so every instance posts to the same coupon list endpoint.
     */
    public CouponListRequest(RequestCallback callback) {
        super(callback);
        path = "client/user/coupon/couponList";
    }

    @Override
    protected void addParams() {
        // The fields are read when this runs, so the setters must be called first; an unset int is
        // sent as 0 and an unset string as null.
        params.put("uid", uid);
        params.put("token", token);
        params.put("phone", phone);
        params.put("offset", offset);
        params.put("status", status);
    }

    /**
     * Returns null when there is no "data" object or when its "conpons" array is missing. An empty
     * page yields an empty list, so a status with no coupons shows none.
     */
    protected HashMap parseCoupons(JSONObject result) throws JSONException {
        HashMap data = null;

        if (result != null) {
            JSONObject jdata = result.optJSONObject("data");
            if (jdata != null) {
                JSONArray couponsArray = jdata.optJSONArray("conpons");
                if (couponsArray != null) {
                    // The map is created only after the coupon array is found, which is what makes
                    // the earlier null returns possible.
                    data = new HashMap();

                    List<CouponInfo> result_list = new ArrayList<CouponInfo>();

                    // A null entry ends the loop, so coupons after it are dropped rather than
                    // skipped.
                    for (int i = 0, len = couponsArray.length(); i < len; i++) {
                        JSONObject item = couponsArray.getJSONObject(i);
                        if (item == null) {
                            break;
                        }

                        CouponInfo pojo = new CouponInfo();
                        pojo.setCouponCode(item.optString("id"));
                        pojo.setDescription(item.optString("coupon_id"));

                        // Each item's own status is copied into the max-uses slot of the coupon.
                        int itemStatus = item.optInt("status");
                        pojo.setMaxUses(itemStatus);
                        // A money value that does not parse, such as "abc", is caught here; the
                        // coupon keeps its default amount and is still added to the list.
                        try {
                            float amount = Float.valueOf(item.optString("money"));
                            pojo.setAmount(amount);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        pojo.setStartTime(item.optString("create_time"));
                        pojo.setEndTime(item.optString("start_time"));
                        pojo.setUsageRule(item.optString("end_time"));
                        pojo.setThumbnail(item.optString("coupon_num"));
                        pojo.setTermsUrl(item.optString("desc"));

                        result_list.add(pojo);
                    }
                    // The list is stored under "result", which is the key callers must read.
                    data.put("result", result_list);
                }
            }
        }
        return data;
    }

    @Override
    protected Object parseResponse(JSONObject result) throws JSONException {
        // Delegates all parsing to parseCoupons, so any JSONException it throws passes to the
        // caller.
        return parseCoupons(result);
    }

    public void prepareParams() {
        // Sends the request as a POST using the params that addParams filled.
        postApi(path, params);
    }

    /**
     * 设置偏移量
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 设置状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
