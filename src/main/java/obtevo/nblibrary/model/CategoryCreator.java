package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for Category, after the pattern of the other creators of this package.
 */
final class CategoryCreator implements Parcelable.Creator {
	public Category createCategory(Parcel p) {
		return new Category(p);
	}

	public Category[] newCategoryArray(int i) {
		return new Category[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createCategory(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newCategoryArray(i);
	}
}
