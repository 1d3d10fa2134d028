/*
 * Sends uid, token, phone, a product id and a quantity to the price-calculation path, and reads
 * back only total_price. addParams copies the five fields into params, and prepareParams passes
 * path and params to postApi. parseResponse routes the reply through parsePriceMap.
 */
package velvalia.obfuscated;

import java.util.HashMap;

import org.json.JSONObject;

public class PriceCalculateRequest extends BaseRequest {

    public PriceCalculateRequest(RequestCallback callback) {
        super(callback);
        path = "client/order/buy/priceCalculate";
    }

    /**
     * Returns a map holding total_price as a string only when status is 0 and data is an object;
     * otherwise it returns null, so the caller gets no error message. A missing status reads as 0
     * and counts as success. A missing total_price gives an empty string, and a number such as
     * 12.5 becomes "12.5".
     */
    protected HashMap parsePriceMap(JSONObject response) {
        HashMap result = null;
        if (response != null) {
            int status = response.optInt("status");
            if (status == 0) {
                JSONObject jsonObject = response.optJSONObject("data");
                if (jsonObject != null) {
                    result = new HashMap();
                    result.put("total_price", jsonObject.optString("total_price"));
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
        params.put("product_id", productId);
        params.put("num", num);
    }

    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }

    private int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parsePriceMap(response);
    }

    public void prepareParams() {
        postApi(path, params);
    }

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private int num;

    public void setNum(int num) {
        this.num = num;
    }


}
