package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * A bank card of the user: holder name and id card number, bank name and address, card number.
 */
public class BankCard extends BaseModel implements Parcelable {
    private String id;
    private String realName;
    private String idCardNum;
    private String bankName;
    private String bankAddress;
    private String cardNum;

    public BankCard() {
    }

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(realName);
        dest.writeString(idCardNum);
        dest.writeString(bankName);
        dest.writeString(bankAddress);
        dest.writeString(cardNum);
    }

    BankCard(Parcel in) {
        id = in.readString();
        realName = in.readString();
        idCardNum = in.readString();
        bankName = in.readString();
        bankAddress = in.readString();
        cardNum = in.readString();
    }

    public static final Creator CREATOR = new BankCardCreator();
}
