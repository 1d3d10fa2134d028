/*
 * Rebuilds ProductInfo from a Parcel by calling ProductInfo(Parcel), and newArray returns a typed
 * ProductInfo array, so the raw Object[] result can still be cast to ProductInfo[].
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductInfoCreator implements Parcelable.Creator {
    public ProductInfo createProductInfo(Parcel parcel){
        return new ProductInfo(parcel);
    }

    public ProductInfo[] newProductInfoArray(int n){
        return new ProductInfo[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createProductInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newProductInfoArray(size);
    }
}
