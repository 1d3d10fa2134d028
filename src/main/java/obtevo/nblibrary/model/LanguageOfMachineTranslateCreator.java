package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for LanguageOfMachineTranslate, after the pattern of the other creators of this package.
 */
final class LanguageOfMachineTranslateCreator implements Parcelable.Creator {
	public LanguageOfMachineTranslate createLanguageOfMachineTranslate(Parcel p) {
		return new LanguageOfMachineTranslate(p);
	}

	public LanguageOfMachineTranslate[] newLanguageOfMachineTranslateArray(int i) {
		return new LanguageOfMachineTranslate[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createLanguageOfMachineTranslate(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newLanguageOfMachineTranslateArray(i);
	}
}
