// Stand-in for the ECSDK's NetworkStatistic (a call's network traffic, filled by the native VoIP engine): a
// parcelable holding the byte counts it is given.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkStatistic implements Parcelable {
	public long txBytes;
	public long rxBytes;

	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(txBytes);
		out.writeLong(rxBytes);
	}
	public int describeContents() { return 0; }
}
