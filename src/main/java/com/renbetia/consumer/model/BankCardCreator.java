/*
 * Lets Android rebuild BankCard objects: createFromParcel forwards the Parcel to the
 * BankCard(Parcel) constructor, and newArray returns a BankCard array of the given size with every
 * slot null.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BankCardCreator implements Parcelable.Creator {
    public BankCard createBankCard(Parcel parcel){
        return new BankCard(parcel);
    }

    public BankCard[] newBankCardArray(int n){
        return new BankCard[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createBankCard(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBankCardArray(size);
    }
}
