package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.setup.CallEvents;

/**
 * Marshals VoIPServiceCallback calls to a remote binder with the codes and read order of
 * VoIPServiceCallbackStub; a parcelable is preceded by a presence flag. Each call waits for the reply
 * and rethrows the remote exception.
 */
final class VoIPServiceCallbackProxy implements VoIPServiceCallback
{
    private static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback";
    private IBinder remote;

    VoIPServiceCallbackProxy(IBinder remote)
    {
        this.remote = remote;
    }

    public final IBinder asBinder()
    {
        return this.remote;
    }

    private static Parcel begin()
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    private static void writeOptional(Parcel data, Parcelable value)
    {
        if (value != null) {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }

    private void send(int code, Parcel data) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void onKeyPressed(String target, char key) throws RemoteException
    {
        Parcel data = begin();
        data.writeString(target);
        data.writeInt(key);
        send(1, data);
    }

    public final void onCallEvent(CallEvents event) throws RemoteException
    {
        Parcel data = begin();
        writeOptional(data, event);
        send(2, data);
    }

    public final void onVideoRatioChanged(VideoRatio ratio) throws RemoteException
    {
        Parcel data = begin();
        writeOptional(data, ratio);
        send(3, data);
    }

    public final void onPairReceived(String number, String callId) throws RemoteException
    {
        Parcel data = begin();
        data.writeString(number);
        data.writeString(callId);
        send(4, data);
    }

    public final void onPairChanged(String number, String callId) throws RemoteException
    {
        Parcel data = begin();
        data.writeString(number);
        data.writeString(callId);
        send(5, data);
    }

    public final void onVideoSizeChanged(int width, int height) throws RemoteException
    {
        Parcel data = begin();
        data.writeInt(width);
        data.writeInt(height);
        send(6, data);
    }

    public final void onNotify(String notify) throws RemoteException
    {
        Parcel data = begin();
        data.writeString(notify);
        send(7, data);
    }

    public final void onFrameCaptured(String callId, Bitmap frame, Rect region) throws RemoteException
    {
        Parcel data = begin();
        data.writeString(callId);
        writeOptional(data, frame);
        writeOptional(data, region);
        send(8, data);
    }

    public final void onFaceRegion(String callId, float left, float top, float right, float bottom) throws RemoteException
    {
        Parcel data = begin();
        data.writeString(callId);
        data.writeFloat(left);
        data.writeFloat(top);
        data.writeFloat(right);
        data.writeFloat(bottom);
        send(9, data);
    }

    public final void onRemoteStatus(String number) throws RemoteException
    {
        Parcel data = begin();
        data.writeString(number);
        send(10, data);
    }

    public final void onConnected() throws RemoteException
    {
        send(11, begin());
    }

    public final void onDuration(long duration) throws RemoteException
    {
        Parcel data = begin();
        data.writeLong(duration);
        send(12, data);
    }

    public final void onDisconnected() throws RemoteException
    {
        send(13, begin());
    }

    public final void onReset() throws RemoteException
    {
        send(14, begin());
    }
}
