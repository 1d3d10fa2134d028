package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * A chat contact: the chat user name (uid), the name shown and the avatar path.
 */
public class EasemobUserInfo extends BaseModel implements Parcelable {
    private String uid;
    private String showName;
    private String logo;

    public EasemobUserInfo() {
    }

    public String getUserName() {
        return uid;
    }

    public String getNickName() {
        return showName;
    }

    public String getAvatar() {
        return logo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(showName);
        dest.writeString(logo);
    }

    EasemobUserInfo(Parcel in) {
        uid = in.readString();
        showName = in.readString();
        logo = in.readString();
    }

    public static final Creator CREATOR = new EasemobUserInfoCreator();
}
