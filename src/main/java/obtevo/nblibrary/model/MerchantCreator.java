package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for Merchant, after the pattern of the other creators of this package.
 */
final class MerchantCreator implements Parcelable.Creator {
	public Merchant createMerchant(Parcel p) {
		return new Merchant(p);
	}

	public Merchant[] newMerchantArray(int i) {
		return new Merchant[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createMerchant(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newMerchantArray(i);
	}
}
