// Stand-in for the ECSDK's QueryResult (a meeting query's answer): a parcelable with the query's serial number
// and JSON body.
package com.yuntongxun.ecsdk.core;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryResult implements Parcelable {
	int serial;
	String body;

	QueryResult(Parcel in) { serial = in.readInt(); body = in.readString(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(serial);
		out.writeString(body);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<QueryResult> CREATOR = new Parcelable.Creator<QueryResult>() {
		public QueryResult createFromParcel(Parcel in) { return new QueryResult(in); }
		public QueryResult[] newArray(int size) { return new QueryResult[size]; }
	};
}
