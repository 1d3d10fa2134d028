// Stand-in for the ECSDK's ECMeeting (a meeting in a query result): a parcelable with its number and name.
package com.yuntongxun.ecsdk.meeting;

import android.os.Parcel;
import android.os.Parcelable;

public class ECMeeting implements Parcelable {
	public String meetingNo;
	public String meetingName;

	ECMeeting(Parcel in) { meetingNo = in.readString(); meetingName = in.readString(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(meetingNo);
		out.writeString(meetingName);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<ECMeeting> CREATOR = new Parcelable.Creator<ECMeeting>() {
		public ECMeeting createFromParcel(Parcel in) { return new ECMeeting(in); }
		public ECMeeting[] newArray(int size) { return new ECMeeting[size]; }
	};
}
