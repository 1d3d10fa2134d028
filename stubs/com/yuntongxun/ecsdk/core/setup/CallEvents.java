// Stand-in for the ECSDK's CallEvents (one call event for the listener): a parcelable with call id, caller,
// called, type, direction, state and reason.
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

public class CallEvents implements Parcelable {
	String callId;
	String caller;
	String called;
	String callType;
	String direction;
	String state;
	int reason;

	public CallEvents() { }

	CallEvents(Parcel in) { callId = in.readString(); caller = in.readString(); called = in.readString(); callType = in.readString(); direction = in.readString(); state = in.readString(); reason = in.readInt(); }

	public void a(String callId) { this.callId = callId; }
	public void b(String caller) { this.caller = caller; }
	public void c(String called) { this.called = called; }
	public void a(com.yuntongxun.ecsdk.ECCallType type) { this.callType = type == null ? null : type.name(); }
	public void a(com.yuntongxun.ecsdk.ECCallDirection direction) { this.direction = direction == null ? null : direction.name(); }
	public void a(com.yuntongxun.ecsdk.ECCallState state) { this.state = state == null ? null : state.name(); }
	public void a(int reason) { this.reason = reason; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(callId);
		out.writeString(caller);
		out.writeString(called);
		out.writeString(callType);
		out.writeString(direction);
		out.writeString(state);
		out.writeInt(reason);
	}

	public int describeContents() { return 0; }

	public static final Parcelable.Creator<CallEvents> CREATOR = new Parcelable.Creator<CallEvents>() {
		public CallEvents createFromParcel(Parcel in) { return new CallEvents(in); }
		public CallEvents[] newArray(int size) { return new CallEvents[size]; }
	};
}
