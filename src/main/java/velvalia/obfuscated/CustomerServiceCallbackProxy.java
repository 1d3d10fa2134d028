package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends onCount one-way to a remote CustomerServiceCallback, in the stub's read order: id, then count.
 */
final class CustomerServiceCallbackProxy
  implements CustomerServiceCallback
{
  private IBinder remote;

  CustomerServiceCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }

  public final IBinder asBinder()
  {
    return this.remote;
  }

  public final void onCount(int id, int count)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback");
      data.writeInt(id);
      data.writeInt(count);
      this.remote.transact(1, data, null, 1);
    }
    finally
    {
      data.recycle();
    }
  }
}
