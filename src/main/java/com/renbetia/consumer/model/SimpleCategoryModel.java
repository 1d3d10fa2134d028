package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * A name and value pair, with an id and an image url. The strings are written name first, and the
 * Parcel constructor must read them in that order.
 */
public class SimpleCategoryModel extends BaseModel implements Parcelable {

    private String name;
    private String value;
    private String id;
    private String imgUrl;

    public SimpleCategoryModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Android looks up this field by the name CREATOR.
     */
    public static final Creator CREATOR = new SimpleCategoryModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(id);
        dest.writeString(imgUrl);
    }

    SimpleCategoryModel(Parcel in) {
        name = in.readString();
        value = in.readString();
        id = in.readString();
        imgUrl = in.readString();
    }
}
