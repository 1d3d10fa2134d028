/*
 * Creator for PayOrder: the Parcel goes straight to the PayOrder(Parcel) constructor, and newArray
 * builds a PayOrder array of nulls, where a negative size throws NegativeArraySizeException.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayOrderCreator implements Parcelable.Creator {
    public PayOrder createPayOrder(Parcel parcel){
        return new PayOrder(parcel);
    }

    public PayOrder[] newPayOrderArray(int n){
        return new PayOrder[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createPayOrder(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newPayOrderArray(size);
    }
}
