/*
 * Parcelable.Creator for ECError: createFromParcel calls ECError's Parcel constructor, and
 * newArray returns a null-filled ECError array of the requested size.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

final class ECErrorCreator implements Parcelable.Creator {
    public final ECError createError(Parcel source) {
        return new ECError(source);
    }

    public final ECError[] newErrorArray(int size) {
        return new ECError[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return createError(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newErrorArray(size);
    }
}
