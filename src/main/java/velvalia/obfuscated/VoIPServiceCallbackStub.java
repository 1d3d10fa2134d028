/*
 * Receiving side of the VoIP callback channel: a Binder subclass whose onTransact unpacks each
 * incoming transaction and calls the matching abstract callback method, which a concrete subclass
 * implements. asInterface gives callers a VoIPServiceCallback for any binder. It returns the local
 * object when the binder lives in the same process and wraps the binder in a
 * VoIPServiceCallbackProxy otherwise. Every handled code checks the interface token, reads its
 * arguments in the sender's order, runs the callback, and then writes the no-exception header the
 * sender expects.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.setup.CallEvents;

public abstract class VoIPServiceCallbackStub extends Binder implements VoIPServiceCallback
{
    public VoIPServiceCallbackStub()
    {
        // Registering the descriptor lets queryLocalInterface on this binder return this object,
        // which is how asInterface avoids a proxy within one process.
        attachInterface(this, "com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
    }
    
    public static VoIPServiceCallback asInterface(IBinder binder)
    {
        VoIPServiceCallback callback = null;

        // A null binder yields null rather than a proxy, so callers must handle a null callback.
        if (binder != null)
        {
            IInterface anInterface = binder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            // A local interface registered under this descriptor but of another type fails the
            // instanceof test and is wrapped like a remote binder.
            if (anInterface != null && (anInterface instanceof VoIPServiceCallback))
            {
                callback = (VoIPServiceCallback) anInterface;
            } 
            else
            {
                // A new proxy is created on each call, so two calls with the same remote binder
                // give two distinct objects.
                callback = new VoIPServiceCallbackProxy(binder);
            }
        }

        return callback;
    }
    
    @Override
    public IBinder asBinder()
    {
        return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        boolean result = true;
        
        switch (code)
        {
        // This is the platform's IBinder.INTERFACE_TRANSACTION code; it answers with the
        // descriptor and reads nothing from data.
        case 1598968902:
            reply.writeString("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            break;
            
        case 1:
            // enforceInterface throws SecurityException when the leading token differs from this
            // descriptor, so a parcel meant for another interface is rejected before any field is
            // read.
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            // The key was sent as an int, and the cast keeps its low 16 bits, so 65 becomes 'A'.
            onKeyPressed(data.readString(), (char)data.readInt());
            reply.writeNoException();
            break;
            
        case 2:
        {
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            // A marker int of 0 means null; otherwise the object follows and CREATOR builds it
            // from the parcel.
            CallEvents _event = (CallEvents) (data.readInt() != 0 ? 
                   CallEvents.CREATOR.createFromParcel(data) : null);
            onCallEvent(_event);
            reply.writeNoException();
            break;
        }
        
        case 3:
        {
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            VideoRatio _ratio = (VideoRatio) (data.readInt() != 0 ? 
                   VideoRatio.CREATOR.createFromParcel(data) : null);
            onVideoRatioChanged(_ratio);
            reply.writeNoException();
            break;
        }
        
        case 4:
        {
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onPairReceived(data.readString(), data.readString());
            reply.writeNoException();
            break;
        }
        
        case 5:
        {
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onPairChanged(data.readString(), data.readString());
            reply.writeNoException();
            break;
        }
        
        case 6:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onVideoSizeChanged(data.readInt(), data.readInt());
            reply.writeNoException();
            break;
            
        case 7:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onNotify(data.readString());
            reply.writeNoException();
            break;
            
        case 8:
        {
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            // Java evaluates arguments left to right, so the reads run as string, bitmap marker
            // and bitmap, then rect marker and rect, and the sender must write them in that order.
            onFrameCaptured(data.readString(), (Bitmap) (data.readInt() != 0 ? 
                   Bitmap.CREATOR.createFromParcel(data) : null), (Rect) 
                   (data.readInt() != 0 ? Rect.CREATOR.createFromParcel(data) : null));
            reply.writeNoException();
            break;
        }
        
        case 9:
        {
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            // The four floats are taken as left, top, right and bottom, in that order.
            onFaceRegion(data.readString(), data.readFloat(), data.readFloat(), 
                    data.readFloat(), data.readFloat());
            reply.writeNoException();
            break;
        }
        
        case 10:
        {
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onRemoteStatus(data.readString());
            reply.writeNoException();
            break;
        }
        
        case 11:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onConnected();
            reply.writeNoException();
            break;
            
        case 12:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            // The duration arrives as a 64-bit long, so the sender must write it with writeLong.
            onDuration(data.readLong());
            reply.writeNoException();
            break;
            
        case 13:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onDisconnected();
            reply.writeNoException();
            break;
            
        case 14:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback");
            onReset();
            reply.writeNoException();
            break;
            
        default:
            // Codes this stub does not know go to Binder.onTransact, which handles other platform
            // codes and returns false for the rest.
            result = super.onTransact(code, data, reply, flags);
            break;
        }
        
        return result;
    }
}
