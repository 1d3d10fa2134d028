package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for NBOrderResult, after the pattern of the other creators of this package.
 */
final class NBOrderResultCreator implements Parcelable.Creator {
    public NBOrderResult createNBOrderResult(Parcel p) {
        return new NBOrderResult(p);
    }

    public NBOrderResult[] newNBOrderResultArray(int i) {
        return new NBOrderResult[i];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createNBOrderResult(p);
    }

    @Override
    public Object[] newArray(int i) {
        return newNBOrderResultArray(i);
    }
}
