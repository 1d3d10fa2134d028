package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * The reply to adding an order: the number the server gave the new order.
 */
public class OrderResult extends BaseModel implements Parcelable {
    private String orderNum;

    public OrderResult() {
    }

    public String getOrderId() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNum);
    }

    OrderResult(Parcel in) {
        orderNum = in.readString();
    }

    public static final Creator CREATOR = new OrderResultCreator();
}
