/*
 * Server-side base for CallServiceCallback: subclasses implement the five methods, and this Binder
 * turns incoming transactions back into calls on them. onTransact checks the descriptor token and
 * reads the arguments in the order CallServiceCallbackProxy wrote them. It then invokes the method
 * and writes a no-exception header followed by any result.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;

public abstract class CallServiceCallbackStub extends Binder
  implements CallServiceCallback
{
  public CallServiceCallbackStub()
  {
    // Registers this object under the descriptor so that a same-process queryLocalInterface
    // returns it directly, which lets CallServiceStub skip the proxy.
    attachInterface(this, "com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
  }

  public IBinder asBinder()
  {
    return this;
  }

  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    case 1:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      // Java evaluates arguments left to right, so the reads run as int, long, String, list,
      // matching what the proxy wrote.
      boolean handled = onEvent(data.readInt(), data.readLong(), data.readString(), data.createTypedArrayList(AndroidVideoCaptureDevice.CREATOR));
      reply.writeNoException();
      // The boolean travels as an int, 1 for true and 0 for false.
      reply.writeInt(handled ? 1 : 0);
      return true;
    }
    case 2:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      int value = getValue(data.readInt(), data.readInt(), data.readInt());
      reply.writeNoException();
      reply.writeInt(value);
      return true;
    }
    case 3:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      int status = getStatus();
      reply.writeNoException();
      reply.writeInt(status);
      return true;
    }
    case 4:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      setState(data.readInt());
      reply.writeNoException();
      return true;
    case 5:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      onDisconnect();
      reply.writeNoException();
      return true;
    // Descriptor query: it is answered with the descriptor string alone, before any token check.
    case 1598968902:
      reply.writeString("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      return true;
    default:
      // Unknown codes go to Binder, which returns false for codes it does not handle.
      return super.onTransact(code, data, reply, flags);
    }
  }
}
