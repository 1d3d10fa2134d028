package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * What a payment is for: order number, product, payer and pay type.
 */
public class PayOrder extends BaseModel implements Parcelable {
    private String orderNo;
    private String productName;
    private String realName;
    private String payType;

    public PayOrder() {
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(productName);
        dest.writeString(realName);
        dest.writeString(payType);
    }

    PayOrder(Parcel in) {
        orderNo = in.readString();
        productName = in.readString();
        realName = in.readString();
        payType = in.readString();
    }

    public static final Creator CREATOR = new PayOrderCreator();
}
