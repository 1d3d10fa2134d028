package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for NBLanguage, after the pattern of the other creators of this package.
 */
final class NBLanguageCreator implements Parcelable.Creator {
	public NBLanguage createNBLanguage(Parcel p) {
		return new NBLanguage(p);
	}

	public NBLanguage[] newNBLanguageArray(int i) {
		return new NBLanguage[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createNBLanguage(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newNBLanguageArray(i);
	}
}
