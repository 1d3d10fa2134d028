package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for CouponInfo, after the pattern of the other creators of this package.
 */
final class CouponInfoCreator implements Parcelable.Creator {
	public CouponInfo createCouponInfo(Parcel p) {
		return new CouponInfo(p);
	}

	public CouponInfo[] newCouponInfoArray(int i) {
		return new CouponInfo[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createCouponInfo(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newCouponInfoArray(i);
	}
}
