// Stand-in for the ECSDK's Parameters (a voice message's download parameters): a parcelable whose field b is
// the local file path.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class Parameters implements Parcelable {
	public String a;
	public String b;

	Parameters(Parcel in) { a = in.readString(); b = in.readString(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(a);
		out.writeString(b);
	}

	public static final Parcelable.Creator<Parameters> CREATOR = new Parcelable.Creator<Parameters>() {
		public Parameters createFromParcel(Parcel in) { return new Parameters(in); }
		public Parameters[] newArray(int size) { return new Parameters[size]; }
	};
	public int describeContents() { return 0; }
}
