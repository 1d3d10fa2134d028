/*
 * Rebuilds SimpleCategoryModel objects: createFromParcel goes through createSimpleCategoryModel,
 * whose constructor reads name, value, id and imgUrl in write order, and newArray returns a typed
 * array of null slots of the requested size.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Calls the package-private SimpleCategoryModel(Parcel) constructor, so it has to stay in
 * com.renbetia.consumer.model.
 */
final class SimpleCategoryModelCreator implements Parcelable.Creator {
    public SimpleCategoryModel createSimpleCategoryModel(Parcel parcel){
        return new SimpleCategoryModel(parcel);
    }

    public SimpleCategoryModel[] newSimpleCategoryModelArray(int n){
        return new SimpleCategoryModel[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createSimpleCategoryModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSimpleCategoryModelArray(size);
    }
}
