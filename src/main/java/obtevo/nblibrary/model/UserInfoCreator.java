package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for UserInfo, after the pattern of the other creators of this package.
 */
final class UserInfoCreator implements Parcelable.Creator {
	public UserInfo createUserInfo(Parcel p) {
		return new UserInfo(p);
	}

	public UserInfo[] newUserInfoArray(int i) {
		return new UserInfo[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createUserInfo(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newUserInfoArray(i);
	}
}
