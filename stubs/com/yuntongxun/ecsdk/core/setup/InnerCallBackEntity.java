// Stand-in for the ECSDK's InnerCallBackEntity (a call-back request: caller a(), called b(), caller's shown
// number c(), called's shown number d()): a parcelable.
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

public class InnerCallBackEntity implements Parcelable {
	String caller;
	String called;
	String callerShow;
	String calledShow;

	InnerCallBackEntity(Parcel in) { caller = in.readString(); called = in.readString(); callerShow = in.readString(); calledShow = in.readString(); }

	public String a() { return caller; }
	public String b() { return called; }
	public String c() { return callerShow; }
	public String d() { return calledShow; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(caller);
		out.writeString(called);
		out.writeString(callerShow);
		out.writeString(calledShow);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<InnerCallBackEntity> CREATOR = new Parcelable.Creator<InnerCallBackEntity>() {
		public InnerCallBackEntity createFromParcel(Parcel in) { return new InnerCallBackEntity(in); }
		public InnerCallBackEntity[] newArray(int size) { return new InnerCallBackEntity[size]; }
	};
}
