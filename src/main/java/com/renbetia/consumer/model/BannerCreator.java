/*
 * Turns a Parcel back into a Banner by calling the Banner(Parcel) constructor, and newArray
 * returns an empty Banner array of the requested length.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator {

    public Banner createBanner(Parcel parcel){
        return new Banner(parcel);
    }

    public Banner[] newBannerArray(int n){
        return new Banner[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createBanner(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBannerArray(size);
    }
}
