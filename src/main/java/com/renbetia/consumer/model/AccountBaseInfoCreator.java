/*
 * Gives Android its way back from a Parcel to AccountBaseInfo: createFromParcel hands the Parcel
 * to the package-private AccountBaseInfo(Parcel) constructor, and newArray returns an
 * AccountBaseInfo array of null slots.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountBaseInfoCreator implements Parcelable.Creator {
    public AccountBaseInfo createAccountBaseInfo(Parcel parcel){
        return new AccountBaseInfo(parcel);
    }

    public AccountBaseInfo[] newAccountBaseInfoArray(int n){
        return new AccountBaseInfo[n];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createAccountBaseInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAccountBaseInfoArray(size);
    }
}
