package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for Message, after the pattern of the other creators of this package.
 */
final class MessageCreator implements Parcelable.Creator {
	public Message createMessage(Parcel p) {
		return new Message(p);
	}

	public Message[] newMessageArray(int i) {
		return new Message[i];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createMessage(p);
	}

	@Override
	public Object[] newArray(int i) {
		return newMessageArray(i);
	}
}
