// Stand-in for the ECSDK's ECError (an error code with its description): a parcelable that the tree's
// ECErrorCreator builds.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECError implements Parcelable {
	public int errorCode;
	public String errorMsg;

	public ECError(Parcel in) { errorCode = in.readInt(); errorMsg = in.readString(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(errorCode);
		out.writeString(errorMsg);
	}

	public int describeContents() { return 0; }
}
