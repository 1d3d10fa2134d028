package velvalia.obfuscated;

import android.text.TextUtils;

import com.renbetia.consumer.model.Order;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailRequest2 extends BaseRequest {
    private int userId;

    private String token;

    private String phone;

    private String orderNum;

    public OrderDetailRequest2(RequestCallback cb) {
        super(cb);
        path = "client/order/translate/details";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseOrder(response);
    }

    /**
     * Returns null unless status is 0 and both data and order_info exist. A missing status also
     * reads as 0. The response must not be null.
     */
    protected Order parseOrder(JSONObject jsonObject) {
        Order order = null;
        if ((jsonObject.optInt("status")) == 0) {
            JSONObject dataJO = jsonObject.optJSONObject("data");
            if (dataJO != null) {
                JSONObject orderJO = dataJO.optJSONObject("order_info");
                if (orderJO != null) {
                    order = new Order();
                    // If the order block is absent, the totals keep their defaults. Both prices
                    // must be numeric strings: optString gives "" for a missing key, and
                    // Float.valueOf throws on that.
                    JSONObject orderJO2 = orderJO.optJSONObject("order");
                    if (orderJO2 != null) {
                        order.setTotalPrice(Float.valueOf(orderJO2.optString("total_price")));
                        order.setFavourableMoney(Float.valueOf(orderJO2.optString("favourable_money")));
                    }
                    // ext is required once order_info exists, because it is used without a null
                    // check.
                    JSONObject extJO = orderJO.optJSONObject("ext");
                    order.setId(extJO.optString("id"));
                    order.setOrderNum(extJO.optString("order_num"));
                    order.setDesc(extJO.optString("desc"));
                    order.setStatus(extJO.optString("status"));
                    order.setStatusTitle(extJO.optString("status_title"));
                    order.setEstimateStart(extJO.optString("estimate_start"));
                    order.setEstimateEnd(extJO.optString("estimate_end"));
                    order.setCreateTime(extJO.optString("create_time"));

                    String productType = extJO.optString("product_type");
                    order.setProductType(productType);
                    if (!TextUtils.isEmpty(productType)) {
                        // A non-empty product_type must be an integer string, or Integer.valueOf
                        // throws. Type 1 takes its quantity from font_count and type 2 from
                        // service_time_count; other types leave the quantity unset.
                        int typeId = Integer.valueOf(productType);
                        if (typeId == 1) {
                            order.setQuantity(extJO.optString("font_count"));
                        } else if (typeId == 2) {
                            order.setQuantity(extJO.optString("service_time_count"));
                        }
                    }
                    order.setIsComment(extJO.optString("is_comment"));
                    JSONObject extDataJO = extJO.optJSONObject("ext_data");
                    if (extDataJO != null) {
                        // This value is overwritten by product_ability_id_text whenever
                        // product_info is present. The same holds for productType, which
                        // product_info's type replaces.
                        order.setAbilityText(extDataJO.optString("doc_translate_format"));
                        order.setServiceAddress(extDataJO.optString("service_address"));
                        // 商户信息
                        JSONObject userInfoJO = extDataJO.optJSONObject("shop_order_user_info");
                        if (userInfoJO != null) {
                            order.setShopUserId(userInfoJO.optString("uid"));
                            String userName = userInfoJO.optString("real_name");
                            // An empty name and the literal text "null" both fall back to the
                            // default name.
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

                            //格式化服务承诺
                            JSONArray serviceCommitmentNameArr = productInfoJO.optJSONArray("service_commitment_name_arr");
                            String serviceCommitmentName = "";
                            int length = serviceCommitmentNameArr == null ? 0 : serviceCommitmentNameArr.length();
                            int end = length-1;
                            for(int i=0; i<length; i++){
                                if(i<end){
                                    serviceCommitmentName += serviceCommitmentNameArr.optString(i)+",";
                                }else{
                                    serviceCommitmentName += serviceCommitmentNameArr.optString(i);
                                }
                            }
                            order.setServiceCommitment(serviceCommitmentName);
                        }
                    }
                    // Payment info sits under data, beside order_info rather than inside it. It is
                    // read even when ext_data is absent.
                    JSONObject payJO = dataJO.optJSONObject("order_pay_info");
                    if (payJO != null) {
                        order.setPayType(payJO.optString("pay_type"));
                        order.setPayTypeText(payJO.optString("pay_type_text"));
                        order.setReviewTime(payJO.optString("create_time"));
                    }
                }
            }
        }
        return order;
    }

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
        params.put("order_num", orderNum);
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

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
