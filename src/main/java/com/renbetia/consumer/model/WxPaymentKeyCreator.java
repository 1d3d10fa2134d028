/*
 * Lets Android restore WxPaymentKey objects: createFromParcel passes the Parcel to
 * WxPaymentKey(Parcel), and newArray returns a WxPaymentKey array of the given size with null
 * slots.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WxPaymentKeyCreator implements Parcelable.Creator {
    public WxPaymentKey createWxPaymentKey(Parcel parcel){
        return new WxPaymentKey(parcel);
    }

    public WxPaymentKey[] newWxPaymentKeyArray(int n){
        return new WxPaymentKey[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createWxPaymentKey(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newWxPaymentKeyArray(size);
    }
}
