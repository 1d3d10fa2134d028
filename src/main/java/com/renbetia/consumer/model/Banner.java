package com.renbetia.consumer.model;

import android.os.Parcel;

/**
 * The home page banner of obtevo.nblibrary.model under this package's name, rebuilt from a parcel
 * by this package's BannerCreator.
 */
public class Banner extends obtevo.nblibrary.model.Banner {

    Banner(Parcel in) {
        super(in);
    }

    public static final Creator CREATOR = new BannerCreator();
}
