/*
 * Receiving side of the customer service callback. asInterface turns an IBinder into a
 * CustomerServiceCallback: the local object when one is attached in this process, otherwise a
 * CustomerServiceCallbackProxy. onTransact turns code 1 into a call to onCount.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomerServiceCallbackStub extends Binder
  implements CustomerServiceCallback
{
  public CustomerServiceCallbackStub()
  {
    attachInterface(this, "com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback");
  }

  public static CustomerServiceCallback asInterface(IBinder binder)
  {
    // A null binder yields a null callback.
    if (binder == null)
      return null;
    IInterface iface = binder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback");
    // A local object is used only if it implements CustomerServiceCallback; otherwise a proxy
    // wraps the binder.
    if ((iface != null) && ((iface instanceof CustomerServiceCallback)))
      return (CustomerServiceCallback)iface;
    return new CustomerServiceCallbackProxy(binder);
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
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback");
      // Arguments are read left to right as id then count; no reply is written for code 1, not
      // even the no-exception header.
      onCount(data.readInt(), data.readInt());
      return true;
    // Descriptor query, answered with the descriptor string alone and no token check.
    case 1598968902:
      reply.writeString("com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback");
      return true;
    default:
      return super.onTransact(code, data, reply, flags);
    }
  }
}
