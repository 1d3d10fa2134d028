package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * A video or album of a merchant's page.
 */
public class MerchantVideoAndAlbum extends BaseModel implements Parcelable {
    private String title;

    public MerchantVideoAndAlbum() {
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    MerchantVideoAndAlbum(Parcel in) {
        title = in.readString();
    }

    public static final Creator CREATOR = new MerchantVideoAndAlbumCreator();
}
