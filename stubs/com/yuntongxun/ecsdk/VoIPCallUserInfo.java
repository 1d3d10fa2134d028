// Stand-in for the ECSDK's VoIPCallUserInfo (the caller's shown data): a parcelable with phone a() and
// nickname b().
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class VoIPCallUserInfo implements Parcelable {
	private String phone;
	private String nickname;

	VoIPCallUserInfo(Parcel in) { phone = in.readString(); nickname = in.readString(); }

	public String a() { return phone; }
	public String b() { return nickname; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(phone);
		out.writeString(nickname);
	}

	public static final Parcelable.Creator<VoIPCallUserInfo> CREATOR = new Parcelable.Creator<VoIPCallUserInfo>() {
		public VoIPCallUserInfo createFromParcel(Parcel in) { return new VoIPCallUserInfo(in); }
		public VoIPCallUserInfo[] newArray(int size) { return new VoIPCallUserInfo[size]; }
	};
	public int describeContents() { return 0; }
}
