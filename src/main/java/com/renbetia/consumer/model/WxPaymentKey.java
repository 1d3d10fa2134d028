package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * The WeChat pay settings the server hands out: app id, api key, merchant id, notify url.
 */
public class WxPaymentKey extends BaseModel implements Parcelable {
    private String appId;
    private String appKey;
    private String mchId;
    private String notifyUrl;

    public WxPaymentKey() {
    }

    public String getAppId() {
        return appId;
    }

    public String getApiKey() {
        return appKey;
    }

    public String getMchId() {
        return mchId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appKey);
        dest.writeString(mchId);
        dest.writeString(notifyUrl);
    }

    WxPaymentKey(Parcel in) {
        appId = in.readString();
        appKey = in.readString();
        mchId = in.readString();
        notifyUrl = in.readString();
    }

    public static final Creator CREATOR = new WxPaymentKeyCreator();
}
