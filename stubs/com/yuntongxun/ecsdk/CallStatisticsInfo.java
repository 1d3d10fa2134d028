// Stand-in for the ECSDK's CallStatisticsInfo (a call's media statistics, filled by the native VoIP engine): a
// parcelable holding the counters it is given.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class CallStatisticsInfo implements Parcelable {
	public long packetsSent;
	public long packetsReceived;
	public int packetsLost;

	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(packetsSent);
		out.writeLong(packetsReceived);
		out.writeInt(packetsLost);
	}
	public int describeContents() { return 0; }
}
