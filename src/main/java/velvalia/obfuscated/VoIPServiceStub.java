/*
 * Receiving side of the VoIP service: a Binder subclass whose onTransact turns transaction codes 1
 * to 12 into calls on the abstract VoIPService methods a subclass implements. It defines no
 * asInterface of its own, and the callback binders it receives are converted through
 * VoIPServiceCallbackStub.asInterface. Each handled code checks the interface token, reads its
 * arguments, makes the call and writes the no-exception header. For the two lookup codes, a string
 * result follows.
 */
package velvalia.obfuscated;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;

public abstract class VoIPServiceStub extends Binder implements VoIPService
{
    public VoIPServiceStub()
    {
        // Registering the descriptor lets queryLocalInterface on this binder return this object
        // for callers in the same process.
        attachInterface(this, "com.yuntongxun.ecsdk.core.service.IVoIPService");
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
        // IBinder.INTERFACE_TRANSACTION answers a descriptor query without reading data.
        case 1598968902:
            reply.writeString("com.yuntongxun.ecsdk.core.service.IVoIPService");
            break;
        
        case 1:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            // A 0 marker passes null to setIntent; otherwise the PendingIntent is rebuilt from the
            // parcel.
            setIntent(data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            break;
            
        case 2:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            // The key is read before the default value, matching the parameter order. The result
            // is written only after the no-exception header, because the sender's readException
            // consumes that header before the string is read.
            String _value = queryValue(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(_value);
            break;
            
        case 3:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            String _entity = resolveEntity(data.readInt() != 0 ? (InnerCallBackEntity) InnerCallBackEntity.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            reply.writeString(_entity);    
            break;
            
        case 4:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            setOption(data.readString(), data.readInt());
            reply.writeNoException();
            break;
            
        case 5:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            connect(data.readString());
            reply.writeNoException();
            break;
            
        case 6:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            disconnect(data.readString());
            reply.writeNoException();
            break;
            
        case 7:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            // The separator arrives as an int and is narrowed to char, keeping its low 16 bits.
            setSeparator(data.readString(), (char)data.readInt());
            reply.writeNoException();
            break;
            
        case 8:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            registerAccount(data.readString(), data.readString());
            reply.writeNoException();
            break;
            
        case 9:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            unregisterAccount(data.readString(), data.readString());
            reply.writeNoException();
            break;
            
        case 10:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            // A null binder gives a null callback. A binder from another process is wrapped in a
            // fresh proxy each time, so a later unregisterCallback for the same remote receives a
            // different object and cannot match it by reference.
            registerCallback(VoIPServiceCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;
            
        case 11:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            unregisterCallback(VoIPServiceCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;

        case 12:
            data.enforceInterface("com.yuntongxun.ecsdk.core.service.IVoIPService");
            // A 0 marker passes a null Rect; otherwise the Rect follows the call id in the parcel.
            setRegion(data.readString(), data.readInt() != 0 ? Rect.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            break;
            
        default:
            // Unknown codes fall through to Binder.onTransact, which returns false for codes it
            // does not handle.
            result = super.onTransact(code, data, reply, flags);
            break;
        }

        return result;
    }
}
