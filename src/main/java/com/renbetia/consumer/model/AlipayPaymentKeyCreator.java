/*
 * Implements the raw Parcelable.Creator for AlipayPaymentKey: createFromParcel passes the Parcel
 * to the AlipayPaymentKey(Parcel) constructor, and newArray allocates an AlipayPaymentKey array
 * whose slots all start null.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AlipayPaymentKeyCreator implements Parcelable.Creator {
    public AlipayPaymentKey createAlipayPaymentKey(Parcel parcel){
        return new AlipayPaymentKey(parcel);
    }

    public AlipayPaymentKey[] newAlipayPaymentKeyArray(int n){
        return new AlipayPaymentKey[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createAlipayPaymentKey(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAlipayPaymentKeyArray(size);
    }
}
