// Stand-in for the ECSDK's ECGroupMember: a parcelable whose a() is its id.
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGroupMember implements Parcelable {
	private String id;
	private String name;

	public String a() { return id; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(name);
	}

	public int describeContents() { return 0; }
}
