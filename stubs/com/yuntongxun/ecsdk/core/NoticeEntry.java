// Stand-in for the ECSDK's NoticeEntry (a notice sent by the server): a parcelable with its sender and content.
package com.yuntongxun.ecsdk.core;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeEntry implements Parcelable {
	String sender;
	String content;

	NoticeEntry(Parcel in) { sender = in.readString(); content = in.readString(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(sender);
		out.writeString(content);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<NoticeEntry> CREATOR = new Parcelable.Creator<NoticeEntry>() {
		public NoticeEntry createFromParcel(Parcel in) { return new NoticeEntry(in); }
		public NoticeEntry[] newArray(int size) { return new NoticeEntry[size]; }
	};
}
