// Stand-in for the ECSDK's ECUserState (a user's online state): a parcelable with the user id and state.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECUserState implements Parcelable {
	public String userId;
	public boolean online;

	ECUserState(Parcel in) { userId = in.readString(); online = in.readInt() != 0; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(userId);
		out.writeInt(online ? 1 : 0);
	}

	public static final Parcelable.Creator<ECUserState> CREATOR = new Parcelable.Creator<ECUserState>() {
		public ECUserState createFromParcel(Parcel in) { return new ECUserState(in); }
		public ECUserState[] newArray(int size) { return new ECUserState[size]; }
	};
	public int describeContents() { return 0; }
}
