// Stand-in for the ECSDK's VideoRatio (the remote video's size): a parcelable with width and height.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoRatio implements Parcelable {
	public int width;
	public int height;

	VideoRatio(Parcel in) { width = in.readInt(); height = in.readInt(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(width);
		out.writeInt(height);
	}

	public static final Parcelable.Creator<VideoRatio> CREATOR = new Parcelable.Creator<VideoRatio>() {
		public VideoRatio createFromParcel(Parcel in) { return new VideoRatio(in); }
		public VideoRatio[] newArray(int size) { return new VideoRatio[size]; }
	};
	public int describeContents() { return 0; }
}
