/*
 * Holds one order result (product, shop, buyer, contact, delivery, price, times, logistics and
 * receiver data) and passes it through an Android Parcel. writeToParcel and the package-private
 * Parcel constructor share one fixed sequence of 21 values: 8 strings, an int, a float, a string,
 * an int, then 9 strings. Times are kept as strings, the price as a float, and quantity and status
 * as ints. CREATOR gives Android an NBOrderResultCreator for unparcelling.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

public class NBOrderResult extends BaseModel implements Parcelable{

    private String orderNo;
    private String productName;
    private String shopName;
    private String buyerName;
    private String contactPhone;
    private String deliveryAddress;
    private String couponNo;
    private String remark;
    /**
     * A plain int, parcelled as the 9th value and the first int.
     */
    private int quantity;
    /**
     * Kept as a float, so amounts carry binary rounding; for example, 0.1f is stored as roughly
     * 0.100000001.
     */
    private float totalPrice;
    private String payTime;

    /**
     * The second int in the parcel, value 12, coming right after payTime.
     */
    private int status;
    private String createTime;
    private String payMethod;
    private String deliveryTime;
    private String expireTime;
    private String refundTime;
    private String logisticsNo;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;

    public String getOrderNo() {
        return orderNo;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    /**
     * Leaves all strings null and the numbers 0 until setters run.
     */
    public NBOrderResult() {
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it has
     * to keep that name.
     */
    public static final Creator CREATOR = new NBOrderResultCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every declared field has a slot in this sequence, including shopName, buyerName,
        // couponNo and refundTime, which have no accessors. Removing a write means removing the
        // matching read too.
        dest.writeString(orderNo);
        dest.writeString(productName);
        dest.writeString(shopName);
        dest.writeString(buyerName);
        dest.writeString(contactPhone);
        dest.writeString(deliveryAddress);
        dest.writeString(couponNo);
        dest.writeString(remark);
        dest.writeInt(quantity);
        // totalPrice is written with writeFloat as value 10. The constructor's readFloat at the
        // same position is what keeps the later strings aligned.
        dest.writeFloat(totalPrice);
        dest.writeString(payTime);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(payMethod);
        dest.writeString(deliveryTime);
        dest.writeString(expireTime);
        dest.writeString(refundTime);
        dest.writeString(logisticsNo);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(receiverAddress);
    }

    /**
     * Package-private, so only code in com.renbetia.consumer.model can call it. Each read mirrors
     * the write at the same position in writeToParcel.
     */
    NBOrderResult(Parcel in) {
        orderNo = in.readString();
        productName = in.readString();
        shopName = in.readString();
        buyerName = in.readString();
        contactPhone = in.readString();
        deliveryAddress = in.readString();
        couponNo = in.readString();
        remark = in.readString();
        quantity = in.readInt();
        totalPrice = in.readFloat();
        payTime = in.readString();
        // status is read here, after payTime, rather than next to quantity. Moving only one side
        // would misalign every value after it.
        status = in.readInt();
        createTime = in.readString();
        payMethod = in.readString();
        deliveryTime = in.readString();
        expireTime = in.readString();
        refundTime = in.readString();
        logisticsNo = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        receiverAddress = in.readString();
    }
}
