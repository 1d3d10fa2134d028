package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for Order, after the pattern of the other creators of this package.
 */
final class OrderCreator implements Parcelable.Creator {
    public Order createOrder(Parcel p) {
        return new Order(p);
    }

    public Order[] newOrderArray(int i) {
        return new Order[i];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createOrder(p);
    }

    @Override
    public Object[] newArray(int i) {
        return newOrderArray(i);
    }
}
