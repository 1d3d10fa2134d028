/*
 * Holds one account's number, status, level, name, contact details, score, token, avatar and
 * remark, and carries them through an Android Parcel. writeToParcel writes eleven values in a
 * fixed order, and the package-private Parcel constructor reads them back in exactly that order.
 * CREATOR supplies an AccountBaseInfoCreator, which Android uses to rebuild the object.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

public class AccountBaseInfo extends BaseModel implements Parcelable{
    private String accountNo;
    private int status;

    private int level;
    private String name;
    private String phone;
    private String email;
    private String address;
    private int score;
    private String token;
    private String avatar;
    /**
     * Starts as "0" for objects built with the no-argument constructor. The Parcel constructor
     * replaces it with whatever was written, which is null if setRemark(null) ran before
     * parcelling.
     */
    private String remark = "0";

    /**
     * Leaves every field at its Java default (null or 0) except remark.
     */
    public AccountBaseInfo() {
    }

    public static final Creator CREATOR = new AccountBaseInfoCreator();

    public String getAccountNo() {
        return accountNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getToken() {
        return token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The three ints are values 2, 3 and 8 (status, level, score), and the rest are strings. Any
     * change here needs the same change at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNo);
        dest.writeInt(status);
        dest.writeInt(level);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeInt(score);
        dest.writeString(token);
        dest.writeString(avatar);
        dest.writeString(remark);
    }

    /**
     * Package-private, so only code in this package can call it. Each read mirrors the write at
     * the same position in writeToParcel.
     */
    AccountBaseInfo(Parcel in) {
        accountNo = in.readString();
        status = in.readInt();
        level = in.readInt();
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        address = in.readString();
        score = in.readInt();
        token = in.readString();
        avatar = in.readString();
        remark = in.readString();
    }
}
