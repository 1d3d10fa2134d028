/*
 * Reconstructs OrderResult objects for Android: createFromParcel calls the OrderResult(Parcel)
 * constructor through createOrderResult, and newArray hands back an OrderResult array of null
 * entries.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderResultCreator implements Parcelable.Creator {
    public OrderResult createOrderResult(Parcel parcel){
        return new OrderResult(parcel);
    }

    public OrderResult[] newOrderResultArray(int n){
        return new OrderResult[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createOrderResult(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newOrderResultArray(size);
    }
}
