// Stand-in for the ECSDK's CameraInfo (one camera as the native VoIP engine lists it): a parcelable with the
// camera's index and name.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraInfo implements Parcelable {
	public int index;
	public String name;

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(index);
		out.writeString(name);
	}

	public int describeContents() { return 0; }
}
