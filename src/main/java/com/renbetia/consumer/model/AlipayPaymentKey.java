package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * The Alipay settings the server hands out. The seller id is the account's email.
 */
public class AlipayPaymentKey extends BaseModel implements Parcelable {
    private String partner;
    private String email;
    private String notifyUrl;
    private String privateKey;
    private String publicKey;

    public AlipayPaymentKey() {
    }

    public String getPartner() {
        return partner;
    }

    public String getSellerId() {
        return email;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partner);
        dest.writeString(email);
        dest.writeString(notifyUrl);
        dest.writeString(privateKey);
        dest.writeString(publicKey);
    }

    AlipayPaymentKey(Parcel in) {
        partner = in.readString();
        email = in.readString();
        notifyUrl = in.readString();
        privateKey = in.readString();
        publicKey = in.readString();
    }

    public static final Creator CREATOR = new AlipayPaymentKeyCreator();
}
