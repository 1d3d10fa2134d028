/*
 * Carries one recharge record as seven public strings and moves it through an Android Parcel.
 * CREATOR gives Android a CashManageRechargeInfoCreator for unparcelling. The package-private
 * Parcel constructor must read the strings in the order writeToParcel writes them.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

public class CashManageRechargeInfo extends BaseModel implements Parcelable {

    public static final Creator CREATOR = new com.renbetia.consumer.model.CashManageRechargeInfoCreator();

    public String orderNo;
    public String amount;
    public String payType;
    public String remark;
    public String bankName;
    public String cardNo;
    public String channel;

    public CashManageRechargeInfo() {
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(amount);
        dest.writeString(payType);
        dest.writeString(remark);
        // channel is written fourth, after remark and before bankName, not in declaration order.
        // The constructor reads it at the same position, so both sides must move together or
        // bankName and cardNo will be swapped.
        dest.writeString(channel);
        dest.writeString(bankName);
        dest.writeString(cardNo);
    }

    CashManageRechargeInfo(Parcel in) {
        orderNo = in.readString();
        amount = in.readString();
        payType = in.readString();
        remark = in.readString();
        channel = in.readString();
        bankName = in.readString();
        cardNo = in.readString();
    }
}
