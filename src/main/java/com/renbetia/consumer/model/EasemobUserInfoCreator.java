package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for EasemobUserInfo, after the pattern of the other creators of this package.
 */
final class EasemobUserInfoCreator implements Parcelable.Creator {
    public EasemobUserInfo createEasemobUserInfo(Parcel p) {
        return new EasemobUserInfo(p);
    }

    public EasemobUserInfo[] newEasemobUserInfoArray(int i) {
        return new EasemobUserInfo[i];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createEasemobUserInfo(p);
    }

    @Override
    public Object[] newArray(int i) {
        return newEasemobUserInfoArray(i);
    }
}
