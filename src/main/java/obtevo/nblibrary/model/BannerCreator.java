/*
 * Rebuilds Banner objects from a Parcel for Android; the untyped Parcelable.Creator methods only
 * forward to the typed Banner helpers below.
 */
package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator {
	public Banner createBanner(Parcel p) {
		return new Banner(p);
	}

	public Banner[] newBannerArray(int i) {
		return new Banner[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createBanner(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newBannerArray(i);
	}
}
