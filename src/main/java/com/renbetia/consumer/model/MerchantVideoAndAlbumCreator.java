package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for MerchantVideoAndAlbum, after the pattern of the other creators of this package.
 */
final class MerchantVideoAndAlbumCreator implements Parcelable.Creator {
    public MerchantVideoAndAlbum createMerchantVideoAndAlbum(Parcel p) {
        return new MerchantVideoAndAlbum(p);
    }

    public MerchantVideoAndAlbum[] newMerchantVideoAndAlbumArray(int i) {
        return new MerchantVideoAndAlbum[i];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createMerchantVideoAndAlbum(p);
    }

    @Override
    public Object[] newArray(int i) {
        return newMerchantVideoAndAlbumArray(i);
    }
}
