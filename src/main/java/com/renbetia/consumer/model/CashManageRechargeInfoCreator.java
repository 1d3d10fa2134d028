package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for CashManageRechargeInfo, after the pattern of the other creators of this package.
 */
final class CashManageRechargeInfoCreator implements Parcelable.Creator {
    public CashManageRechargeInfo createCashManageRechargeInfo(Parcel p) {
        return new CashManageRechargeInfo(p);
    }

    public CashManageRechargeInfo[] newCashManageRechargeInfoArray(int i) {
        return new CashManageRechargeInfo[i];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createCashManageRechargeInfo(p);
    }

    @Override
    public Object[] newArray(int i) {
        return newCashManageRechargeInfoArray(i);
    }
}
