// Stand-in for the ECSDK's AndroidVideoCaptureDevice (a capture device as the VoIP engine names it): a
// parcelable with its device name and orientation.
package com.yuntongxun.ecsdk.core.voip;

import android.os.Parcel;
import android.os.Parcelable;

public class AndroidVideoCaptureDevice implements Parcelable {
	String deviceName;
	int orientation;

	AndroidVideoCaptureDevice(Parcel in) { deviceName = in.readString(); orientation = in.readInt(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(deviceName);
		out.writeInt(orientation);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<AndroidVideoCaptureDevice> CREATOR = new Parcelable.Creator<AndroidVideoCaptureDevice>() {
		public AndroidVideoCaptureDevice createFromParcel(Parcel in) { return new AndroidVideoCaptureDevice(in); }
		public AndroidVideoCaptureDevice[] newArray(int size) { return new AndroidVideoCaptureDevice[size]; }
	};
}
