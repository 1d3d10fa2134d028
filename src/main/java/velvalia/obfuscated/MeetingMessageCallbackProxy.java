package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.NoticeEntry;

/**
 * Marshals MeetingMessageCallback calls to a remote binder in the stub's read order; a parcelable is
 * preceded by a presence flag. Each call waits for the reply and rethrows the remote exception.
 */
final class MeetingMessageCallbackProxy implements MeetingMessageCallback {
    private IBinder remote;

    MeetingMessageCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    public final void onVideoRatio(VideoRatio videoRatio) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
            if (videoRatio != null) {
                data.writeInt(1);
                videoRatio.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void onNotice(String noticeText, NoticeEntry noticeEntry) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
            data.writeString(noticeText);
            if (noticeEntry != null) {
                data.writeInt(1);
                noticeEntry.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
