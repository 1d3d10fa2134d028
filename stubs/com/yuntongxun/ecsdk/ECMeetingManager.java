// Stand-in for the ECSDK's ECMeetingManager: only its nested ECCreateMeetingParams (a parcelable with the
// meeting's name and password that the tree's ECCreateMeetingParamsCreator builds).
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECMeetingManager {
	public static class ECCreateMeetingParams implements Parcelable {
		public String meetingName;
		public String meetingPwd;

		public ECCreateMeetingParams(Parcel in) { meetingName = in.readString(); meetingPwd = in.readString(); }

		public void writeToParcel(Parcel out, int flags) {
			out.writeString(meetingName);
			out.writeString(meetingPwd);
		}

		public int describeContents() { return 0; }
	}
}
