package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * One entry of the account's income and expenditure list.
 */
public class ExpenditureDetail extends BaseModel implements Parcelable {
    private String id;
    private String createTime;
    private String pidOrderNum;
    private String description;
    private String fromMemberId;
    private String frozen;
    private String frozenText;
    private String isBuy;
    private String amount;
    private String orderNum;
    private String payType;
    private String typeName;
    private String status;
    private String statusName;
    private String type;
    private String tradeTypeName;
    private String memberId;

    public ExpenditureDetail() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return amount;
    }

    public String getTradeType() {
        return tradeTypeName;
    }

    public String getTradeStatus() {
        return statusName;
    }

    public String getNote() {
        return description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPidOrderNum(String pidOrderNum) {
        this.pidOrderNum = pidOrderNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFromMemberId(String fromMemberId) {
        this.fromMemberId = fromMemberId;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setFrozenText(String frozenText) {
        this.frozenText = frozenText;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(createTime);
        dest.writeString(pidOrderNum);
        dest.writeString(description);
        dest.writeString(fromMemberId);
        dest.writeString(frozen);
        dest.writeString(frozenText);
        dest.writeString(isBuy);
        dest.writeString(amount);
        dest.writeString(orderNum);
        dest.writeString(payType);
        dest.writeString(typeName);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(type);
        dest.writeString(tradeTypeName);
        dest.writeString(memberId);
    }

    ExpenditureDetail(Parcel in) {
        id = in.readString();
        createTime = in.readString();
        pidOrderNum = in.readString();
        description = in.readString();
        fromMemberId = in.readString();
        frozen = in.readString();
        frozenText = in.readString();
        isBuy = in.readString();
        amount = in.readString();
        orderNum = in.readString();
        payType = in.readString();
        typeName = in.readString();
        status = in.readString();
        statusName = in.readString();
        type = in.readString();
        tradeTypeName = in.readString();
        memberId = in.readString();
    }

    public static final Creator CREATOR = new ExpenditureDetailCreator();
}
