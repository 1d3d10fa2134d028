package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for ExpenditureDetail, after the pattern of the other creators of this package.
 */
final class ExpenditureDetailCreator implements Parcelable.Creator {
    public ExpenditureDetail createExpenditureDetail(Parcel p) {
        return new ExpenditureDetail(p);
    }

    public ExpenditureDetail[] newExpenditureDetailArray(int i) {
        return new ExpenditureDetail[i];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createExpenditureDetail(p);
    }

    @Override
    public Object[] newArray(int i) {
        return newExpenditureDetailArray(i);
    }
}
