// Stand-in for the ECSDK's ECNotifyOptions (the notification settings handed to the SDK): a parcelable with
// its mode and flags.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECNotifyOptions implements Parcelable {
	public int mode;
	public boolean sound;
	public boolean vibrate;

	ECNotifyOptions(Parcel in) { mode = in.readInt(); sound = in.readInt() != 0; vibrate = in.readInt() != 0; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(mode);
		out.writeInt(sound ? 1 : 0);
		out.writeInt(vibrate ? 1 : 0);
	}

	public static final Parcelable.Creator<ECNotifyOptions> CREATOR = new Parcelable.Creator<ECNotifyOptions>() {
		public ECNotifyOptions createFromParcel(Parcel in) { return new ECNotifyOptions(in); }
		public ECNotifyOptions[] newArray(int size) { return new ECNotifyOptions[size]; }
	};
	public int describeContents() { return 0; }
}
