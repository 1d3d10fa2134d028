package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for Product, after the pattern of the other creators of this package.
 */
final class ProductCreator implements Parcelable.Creator {
	public Product createProduct(Parcel p) {
		return new Product(p);
	}

	public Product[] newProductArray(int i) {
		return new Product[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createProduct(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newProductArray(i);
	}
}
