package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sort-letter entry of obtevo.nblibrary.model under this package's name, made Parcelable
 * through this package's SortModelCreator.
 */
public class SortModel extends obtevo.nblibrary.model.SortModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sortLetter);
    }

    SortModel(Parcel in) {
        sortLetter = in.readString();
    }

    public static final Creator CREATOR = new SortModelCreator();
}
