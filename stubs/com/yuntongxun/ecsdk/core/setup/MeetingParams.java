// Stand-in for the ECSDK's MeetingParams (a meeting to create): a parcelable with name a(), keywords c(),
// password d(), video flag h(), voice mode f() and the flags b(), e(), g() handed to the native engine.
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingParams implements Parcelable {
	private String name;
	private String keywords;
	private String password;
	private boolean video;
	private Enum<?> mode;
	private int square;
	private int autoClose;
	private int autoDelete;

	MeetingParams(Parcel in) {
		name = in.readString(); keywords = in.readString(); password = in.readString();
		video = in.readInt() != 0;
		mode = (Enum<?>) in.readSerializable();
		square = in.readInt(); autoClose = in.readInt(); autoDelete = in.readInt();
	}

	public String a() { return name; }
	public String c() { return keywords; }
	public String d() { return password; }
	public boolean h() { return video; }
	public Enum<?> f() { return mode; }
	public int b() { return square; }
	public int e() { return autoClose; }
	public int g() { return autoDelete; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name); out.writeString(keywords); out.writeString(password);
		out.writeInt(video ? 1 : 0);
		out.writeSerializable(mode);
		out.writeInt(square); out.writeInt(autoClose); out.writeInt(autoDelete);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<MeetingParams> CREATOR = new Parcelable.Creator<MeetingParams>() {
		public MeetingParams createFromParcel(Parcel in) { return new MeetingParams(in); }
		public MeetingParams[] newArray(int size) { return new MeetingParams[size]; }
	};
}
