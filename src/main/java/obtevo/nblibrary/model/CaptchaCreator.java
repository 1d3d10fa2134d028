package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for Captcha, after the pattern of the other creators of this package.
 */
final class CaptchaCreator implements Parcelable.Creator {
	public Captcha createCaptcha(Parcel p) {
		return new Captcha(p);
	}

	public Captcha[] newCaptchaArray(int i) {
		return new Captcha[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createCaptcha(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newCaptchaArray(i);
	}
}
