/*
 * Fetches the coupons the user can apply to an order of a given total price and parses them into
 * CouponInfo objects. The setters fill identity and price, addParams puts them into params, and
 * prepareParams POSTs them to the order coupon path. The reply goes through parseResponse to
 * parseCoupons, which reads the coupon array straight from "data" and returns it in a map under
 * "result".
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
 * 我的优惠券列表请求类
 */
public class MyCouponsRequest extends BaseRequest {

    /* 账户号码 */
    private String phone;
    /* token */
    private String token;
    /* 总价格 */
    private float totalPrice;
    /* 用户ID */
    private int uid;

    public MyCouponsRequest(RequestCallback callback) {
        super(callback);
        // Every instance posts to this fixed order coupon path.
        path = "client/order/buy/myCoupons";
    }

    @Override
    protected void addParams() {
        params.put("uid", uid);
        params.put("token", token);
        params.put("phone", phone);
        // The price is sent boxed as a Float; if setTotalPrice was never called it goes out as
        // 0.0.
        params.put("total_price", Float.valueOf(totalPrice));
    }

    /**
     * Returns null when the reply is null or "data" is not an array; an empty array gives an empty
     * list.
     */
    protected HashMap parseCoupons(JSONObject result) throws JSONException {
        HashMap data = null;

        if (result != null) {
            JSONArray couponsArray = result.optJSONArray("data");
            if (couponsArray != null) {
                data = new HashMap();

                List<CouponInfo> result_list = new ArrayList<CouponInfo>();

                for (int i = 0, len = couponsArray.length(); i < len; i++) {
                    // The loop ends at the first null entry, so any coupons after it are dropped.
                    JSONObject item = couponsArray.getJSONObject(i);
                    if (item == null) {
                        break;
                    }

                    CouponInfo pojo = new CouponInfo();
                    pojo.setCouponCode(item.optString("id"));
                    // Unlike the coupon list request, no per-item status is read here.
                    pojo.setDescription(item.optString("coupon_id"));

                    // An unparseable money string is caught and the coupon is added with its
                    // default amount.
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
                // Callers must read the list under the "result" key.
                data.put("result", result_list);
            }
        }
        return data;
    }

    @Override
    protected Object parseResponse(JSONObject result) throws JSONException {
        return parseCoupons(result);
    }

    public void prepareParams() {
        postApi(path, params);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 设置总价
     */
    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
