package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for Commant, after the pattern of the other creators of this package.
 */
final class CommantCreator implements Parcelable.Creator {
	public Commant createCommant(Parcel p) {
		return new Commant(p);
	}

	public Commant[] newCommantArray(int i) {
		return new Commant[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createCommant(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newCommantArray(i);
	}
}
