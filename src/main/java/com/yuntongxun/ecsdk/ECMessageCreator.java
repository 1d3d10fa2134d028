/*
 * The untyped overrides delegate to typed helpers: createFromParcel builds an ECMessage from the
 * Parcel, and newArray returns a null-filled ECMessage array of the given size.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

final class ECMessageCreator implements Parcelable.Creator {

    public final ECMessage createMessage(Parcel source) {
        return new ECMessage(source);
    }

    public final ECMessage[] newMessageArray(int size) {
        return new ECMessage[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return createMessage(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newMessageArray(size);
    }
}
