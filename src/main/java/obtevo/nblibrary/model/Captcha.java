package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order is captchaId, captchaCode, captchaImage, and the Parcel constructor must read in
 * that same order. captchaId is the register id of an SMS captcha (setRegisterId).
 */
public class Captcha extends BaseModel implements Parcelable {

	private String captchaId;
	private String captchaCode;
	private String captchaImage;

	public Captcha() {
	}

	public String getCaptchaCode() {
		return captchaCode;
	}

	public void setCaptchaCode(String captchaV1) {
		this.captchaCode = captchaV1;
	}

	public void setRegisterId(String registerId) {
		this.captchaId = registerId;
	}

	public String getCaptchaImage() {
		return captchaImage;
	}

	public void setCaptchaImage(String captchaV2) {
		this.captchaImage = captchaV2;
	}


	/**
	 * Package-private so that only this package can rebuild the object from a parcel.
	 */
	Captcha(Parcel p) {
		captchaId = p.readString();
		captchaCode = p.readString();
		captchaImage = p.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(captchaId);
		parcel.writeString(captchaCode);
		parcel.writeString(captchaImage);
	}

	public static final Creator CREATOR = new CaptchaCreator();
}
