/*
 * Parcelable.Creator that rebuilds ECMeetingManager.ECCreateMeetingParams through its Parcel
 * constructor. The untyped createFromParcel and newArray delegate to typed helpers, and newArray
 * returns an array of nulls of the given size.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

final class ECCreateMeetingParamsCreator implements Parcelable.Creator {
    public final ECMeetingManager.ECCreateMeetingParams createParams(Parcel source) {
        return new ECMeetingManager.ECCreateMeetingParams(source);
    }

    public final ECMeetingManager.ECCreateMeetingParams[] newParamsArray(int size) {
        return new ECMeetingManager.ECCreateMeetingParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return createParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newParamsArray(size);
    }
}
