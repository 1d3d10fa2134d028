package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.NoticeEntry;

/**
 * Receiving side of the meeting message callback. Code 1 is decoded as onVideoRatio and code 2 as
 * onNotice; asBinder returns this object itself.
 */
public abstract class MeetingMessageCallbackStub extends Binder implements MeetingMessageCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        boolean z2 = true;
        VideoRatio videoRatio = null;
        NoticeEntry noticeEntry;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                // A zero presence flag means no VideoRatio follows, and the handler then receives
                // null.
                if (parcel.readInt() != 0) {
                    videoRatio = (VideoRatio) VideoRatio.CREATOR.createFromParcel(parcel);
                }
                onVideoRatio(videoRatio);
                parcel2.writeNoException();
                z = z2;
                return z;
            case 2:
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                String readString = parcel.readString();
                // The notice string comes before the presence flag, so the sender must write them
                // in that order.
                if (parcel.readInt() != 0) {
                    noticeEntry = (NoticeEntry) NoticeEntry.CREATOR.createFromParcel(parcel);
                } else {
                    noticeEntry = null;
                }
                onNotice(readString, noticeEntry);
                parcel2.writeNoException();
                return z2;
            // interface transaction: reply with the descriptor
            case 1598968902:
                parcel2.writeString("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                return z2;
            // Other codes go to Binder.onTransact, which returns false for the ones it does not
            // handle.
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
