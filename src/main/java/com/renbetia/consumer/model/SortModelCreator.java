/*
 * Creator for SortModel: createFromParcel forwards to the SortModel(Parcel) constructor, and
 * newArray allocates a SortModel array of the requested size with all entries null.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SortModelCreator implements Parcelable.Creator {
    public SortModel createSortModel(Parcel parcel){
        return new SortModel(parcel);
    }

    public SortModel[] newSortModelArray(int n){
        return new SortModel[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createSortModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSortModelArray(size);
    }
}
