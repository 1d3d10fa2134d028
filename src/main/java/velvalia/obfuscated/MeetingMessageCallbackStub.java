/*
 * Receiving side of MeetingMessageCallback. Code 1 maps to onVideoRatio and code 2 to onNotice.
 * onTransact checks the interface token, decodes the arguments in the order the sender wrote them,
 * calls the abstract callback a subclass implements, and then writes a no-exception reply.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.NoticeEntry;

public abstract class MeetingMessageCallbackStub extends Binder implements MeetingMessageCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Starts as null, so when the presence int is 0 onVideoRatio receives null.
        VideoRatio videoRatio = null;
        NoticeEntry noticeEntry;
        switch (code) {
            case 1:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                if (data.readInt() != 0) {
                    videoRatio = (VideoRatio) VideoRatio.CREATOR.createFromParcel(data);
                }
                onVideoRatio(videoRatio);
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                // The text is read before the presence flag, so the sender must write the text,
                // then 0 or 1, then the NoticeEntry body.
                String noticeText = data.readString();
                if (data.readInt() != 0) {
                    noticeEntry = (NoticeEntry) NoticeEntry.CREATOR.createFromParcel(data);
                } else {
                    noticeEntry = null;
                }
                onNotice(noticeText, noticeEntry);
                reply.writeNoException();
                return true;
            // interface transaction: reply with the descriptor
            case 1598968902:
                reply.writeString("com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback");
                return true;
            default:
                // Codes other than these go to Binder.onTransact.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
