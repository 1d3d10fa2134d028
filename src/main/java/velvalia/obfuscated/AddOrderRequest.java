package velvalia.obfuscated;

import android.text.TextUtils;

import com.renbetia.consumer.model.OrderResult;

import org.json.JSONObject;

/**
 * Builds a new order. orderType decides which extra fields are sent, and the reply yields only the
 * new order number.
 */
public class AddOrderRequest extends BaseRequest {
    private int userId;

    private String token;

    private String phone;

    private int orderType;

    private int pageCount;

    /**
     * Always sent as 1, because no setter exists for it.
     */
    private int translateType = 1;

    private String fileName;

    private String fileOrStr;

    private int totalFontCount;

    private int productId;

    private int quantity;

    private float price;

    private String couponId;

    private String estimateStart;

    private String estimateEnd;

    private String desc;

    private String docFormat;

    private String serviceTime;

    private String serviceAddress;

    private boolean flagX = false, flagY = false, flagZ = false;

    private String translateField;

    public AddOrderRequest(RequestCallback cb) {
        super(cb);
        path = "client/order/buy/addOrder";
    }

    @Override
    protected Object parseResponse(JSONObject response) {
        return parseOrderResult(response);
    }

    /**
     * Returns null unless status is 0 and a data object is present. A missing status also reads as
     * 0. The response itself must not be null.
     */
    protected OrderResult parseOrderResult(JSONObject jsonObject) {
        OrderResult orderResult = null;
        if ((jsonObject.optInt("status")) == 0) {
            JSONObject dataJO = jsonObject.optJSONObject("data");
            if (dataJO != null) {
                orderResult = new OrderResult();
                orderResult.setOrderNum(dataJO.optString("order_num"));
            }
        }
        return orderResult;
    }

    @Override
    protected void addParams() {
        params.put("uid", userId);
        params.put("token", token);
        params.put("phone", phone);
        // Adds the type-specific fields before the fixed fields below.
        addTypeSpecificFields(orderType);
        params.put("product_id", productId);
        params.put("order_price", Float.valueOf(price));
        params.put("coupon_id", couponId);
        params.put("translate_type", translateType);
        params.put("estimate_start", estimateStart);
        params.put("estimate_end", estimateEnd);
        params.put("desc", desc);
    }

    private void addTypeSpecificFields(int orderType) {
        // Type 1 sends the document fields, and type 2 sends the service time and address. Any
        // other value adds no extra fields.
        if (1 == orderType) {
            params.put("doc_format", docFormat);
            params.put("total_font_count", totalFontCount);
            // A null or empty file content or file name is left out of the request entirely rather
            // than sent blank.
            if (!TextUtils.isEmpty(fileOrStr)) {
                params.put("file_or_str", fileOrStr);
            }
            if (!TextUtils.isEmpty(fileName)) {
                params.put("file_name", fileName);
            }
            addCommonFields();
        } else if (2 == orderType) {
            params.put("service_time", serviceTime);
            params.put("service_address", serviceAddress);
            addCommonFields();
        }
    }

    private void addCommonFields() {
        params.put("translate_type", translateField);
        params.put("order_price", translateField);
        params.put("coupon_id", translateField);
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

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileOrStr(String fileOrStr) {
        this.fileOrStr = fileOrStr;
    }

    public void setTotalFontCount(int totalFontCount) {
        this.totalFontCount = totalFontCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setEstimateStart(String estimateStart) {
        this.estimateStart = estimateStart;
    }

    public void setEstimateEnd(String estimateEnd) {
        this.estimateEnd = estimateEnd;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }
}
