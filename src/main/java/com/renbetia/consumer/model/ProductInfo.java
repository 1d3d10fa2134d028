package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import obtevo.nblibrary.model.BaseModel;

/**
 * The product being bought, as the buy request returns it. The three lists hold
 * SimpleCategoryModel items.
 */
public class ProductInfo extends BaseModel implements Parcelable {
    private int id;
    private int shopId;
    private int type;
    private String title;
    private String sourceLanguage;
    private String targetLanguage;
    private ArrayList docFormats;
    private ArrayList servicePromises;
    private ArrayList addresses;

    public ProductInfo() {
    }

    public int getProductId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getProductType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setDocFormats(ArrayList docFormats) {
        this.docFormats = docFormats;
    }

    public void setServicePromises(ArrayList servicePromises) {
        this.servicePromises = servicePromises;
    }

    public void setAddresses(ArrayList addresses) {
        this.addresses = addresses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(shopId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(sourceLanguage);
        dest.writeString(targetLanguage);
        dest.writeList(docFormats);
        dest.writeList(servicePromises);
        dest.writeList(addresses);
    }

    ProductInfo(Parcel in) {
        id = in.readInt();
        shopId = in.readInt();
        type = in.readInt();
        title = in.readString();
        sourceLanguage = in.readString();
        targetLanguage = in.readString();
        docFormats = in.readArrayList(SimpleCategoryModel.class.getClassLoader());
        servicePromises = in.readArrayList(SimpleCategoryModel.class.getClassLoader());
        addresses = in.readArrayList(SimpleCategoryModel.class.getClassLoader());
    }

    public static final Creator CREATOR = new ProductInfoCreator();
}
