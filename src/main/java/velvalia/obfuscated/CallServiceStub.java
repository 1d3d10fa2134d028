/*
 * Server-side base for CallService: onTransact checks the descriptor token and turns codes 1 to 4
 * into calls on the subclass's methods, reading arguments in the order the caller wrote them. Only
 * code 2 sends a result back; the others reply with the no-exception header alone. Code 4 receives
 * a binder and gives the implementation a CallServiceCallback for it. When that binder is remote,
 * calls on the callback go back through CallServiceCallbackProxy.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CallServiceStub extends Binder implements CallService
{
  public CallServiceStub()
  {
    attachInterface(this, "com.yuntongxun.ecsdk.core.service.ICallService");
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
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallService");
      // Reads a byte array, an int and a long in that order; a null array written by the caller
      // arrives as null.
      deliverFrame(data.createByteArray(), data.readInt(), data.readLong());
      reply.writeNoException();
      return true;
    case 2:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallService");
      // Arguments are read left to right as long, int, int, and the int result follows the
      // no-exception header.
      int result = createOpenGL(data.readLong(), data.readInt(), data.readInt());
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
    case 3:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallService");
      drawFrame(data.readLong());
      reply.writeNoException();
      return true;
    case 4:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICallService");
      IBinder binder = data.readStrongBinder();
      CallServiceCallback callback;
      // A null binder reaches setRenderer as a null callback, so implementations must accept null.
      if (binder == null)
      {
        callback = null;
      }
      else
      {
        // Use the local object when the binder lives in this process, otherwise wrap it in a proxy
        IInterface iface = binder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
        if ((iface != null) && ((iface instanceof CallServiceCallback)))
          callback = (CallServiceCallback)iface;
        else
          callback = new CallServiceCallbackProxy(binder);
      }
      setRenderer(callback);
      reply.writeNoException();
      return true;
    }
    // Descriptor query: it is answered with the descriptor string alone, with no token check.
    case 1598968902:
      reply.writeString("com.yuntongxun.ecsdk.core.service.ICallService");
      return true;
    default:
      return super.onTransact(code, data, reply, flags);
    }
  }
}
