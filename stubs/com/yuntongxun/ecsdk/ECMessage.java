// Stand-in for the ECSDK's ECMessage (an IM message): a parcelable with the message's id, sender, receiver and
// body; its creator is the tree's ECMessageCreator.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECMessage implements Parcelable {
	public String msgId;
	public String form;
	public String to;
	public String body;

	public ECMessage(Parcel in) { msgId = in.readString(); form = in.readString(); to = in.readString(); body = in.readString(); }

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(msgId);
		out.writeString(form);
		out.writeString(to);
		out.writeString(body);
	}

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<ECMessage> CREATOR = new ECMessageCreator();
	public int describeContents() { return 0; }
}
