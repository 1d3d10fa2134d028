package velvalia.obfuscated;

import android.text.TextUtils;

import com.renbetia.consumer.model.Order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a list of orders, sending status as the filter value.
 */
public class OrderListRequest2 extends BaseRequest {
    private int userId;

    private String token;

    private String phone;

    private String orderNum;

    private String status;

    private int pageIndex;

    public OrderListRequest2(RequestCallback cb) {
        super(cb);
        path = "client/order/translate/index";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseOrderList(response);
    }

    /**
     * Returns null rather than an empty list when status is non-zero, data or order_list is
     * missing, or the array is empty. Callers must handle null.
     */
    protected List parseOrderList(JSONObject jsonObject) {
        List orderlist = null;
        if ((jsonObject.optInt("status")) == 0) {
            JSONObject dataJO = jsonObject.optJSONObject("data");
            if (dataJO != null) {
                JSONObject orderJO = dataJO.optJSONObject("order_list");
                if (orderJO != null) {
                    JSONArray orderJA = orderJO.optJSONArray("data");
                    if (orderJA != null && orderJA.length() > 0) {
                        orderlist = new ArrayList();
                        int orderCount = orderJA.length();
                        for (int i = 0; i < orderCount; i++) {
                            Order order = new Order();
                            // Each array element must be an object. For a non-object,
                            // optJSONObject yields null and the next line throws.
                            JSONObject orderJO2 = orderJA.optJSONObject(i);
                            order.setId(orderJO2.optString("id"));
                            order.setOrderNum(orderJO2.optString("order_num"));
                            // The list reply uses the key description, where the detail reply uses
                            // desc.
                            order.setDesc(orderJO2.optString("description"));
                            order.setStatus(orderJO2.optString("status"));
                            order.setStatusTitle(orderJO2.optString("status_title"));
                            order.setCreateTime(orderJO2.optString("create_time"));
                            order.setIsComment(orderJO2.optString("is_comment"));
                            JSONObject extDataJO = orderJO2.optJSONObject("ext_data");
                            if (extDataJO != null) {
                                // 商户信息
                                JSONObject userInfoJO = extDataJO.optJSONObject("shop_order_user_info");
                                if (userInfoJO != null) {
                                    order.setShopUserId(userInfoJO.optString("uid"));
                                    String userName = userInfoJO.optString("real_name");
                                    // An empty name and the literal text "null" both fall back to
                                    // the default name.
                                    if (TextUtils.isEmpty(userName) || "null".equals(userName)) {
                                        userName = order.getDefaultName();
                                    }
                                    order.setShopUserName(userName);
                                    order.setShopUserLogo(userInfoJO.optString("logo"));
                                    order.setShopUserPhone(userInfoJO.optString("phone"));
                                    order.setTranslateYear(userInfoJO.optString("translate_year"));
                                }
                                // 产品信息
                                JSONObject productInfoJO = extDataJO.optJSONObject("product_info");
                                if (productInfoJO != null) {
                                    // Quantity comes from product_info's qty here, not from a
                                    // type-specific count as in the detail request.
                                    order.setQuantity(productInfoJO.optString("qty"));
                                    order.setAbilityText(productInfoJO.optString("product_ability_id_text"));
                                    order.setProductId(productInfoJO.optString("id"));
                                    order.setIndustryText(productInfoJO.optString("product_industry_id_text"));
                                    order.setLevelText(productInfoJO.optString("product_level_id_text"));
                                    order.setToLanguage(productInfoJO.optString("to_language"));
                                    order.setLanguage(productInfoJO.optString("language"));
                                    order.setProductType(productInfoJO.optString("type"));
                                    order.setTypeName(productInfoJO.optString("type_name"));
                                    order.setPrice(productInfoJO.optString("price"));
                                    order.setTitle(productInfoJO.optString("title"));
                                    order.setProductLogo(productInfoJO.optString("logo_s"));
                                }
                            }

                            JSONObject orderMainJO = orderJO2.optJSONObject("order_main_info");
                            if (orderMainJO != null) {
                                // Both prices must be numeric strings. A missing key gives "", and
                                // Float.valueOf throws on that.
                                order.setTotalPrice(Float.valueOf(orderMainJO.optString("total_price")));
                                order.setFavourableMoney(Float.valueOf(orderMainJO.optString("favourable_money")));
                            }
                            orderlist.add(order);
                        }
                    }
                }
            }
        }
        return orderlist;
    }

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
        params.put("order_num", orderNum);
        params.put("status", status);
        params.put("page", pageIndex);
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
