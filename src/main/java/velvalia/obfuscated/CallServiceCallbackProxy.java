package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

final class CallServiceCallbackProxy
  implements CallServiceCallback
{
  /**
   * Binder handed in at construction; every call transacts on it and asBinder returns it.
   */
  private IBinder remote;

  CallServiceCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }

  public final IBinder asBinder()
  {
    return this.remote;
  }

  public final int getStatus()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      // Code 3 selects getStatus in the stub; flags 0 makes the call block until the reply is
      // filled.
      this.remote.transact(3, data, reply, 0);
      // Must run before readInt: the stub writes an exception header first, and a reported failure
      // is rethrown here instead of being read as a number.
      reply.readException();
      int result = reply.readInt();
      return result;
    }
    finally
    {
      // Parcels go back to the pool in finally, so they are released even when transact or
      // readException throws; neither may be used afterwards.
      reply.recycle();
      data.recycle();
    }
  }

  public final int getValue(int id, int first, int second)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      data.writeInt(id);
      data.writeInt(first);
      data.writeInt(second);
      // Code 2 reaches getValue; the stub reads the three ints back in the order id, first,
      // second.
      this.remote.transact(2, data, reply, 0);
      reply.readException();
      int result = reply.readInt();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public final void onDisconnect()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      this.remote.transact(5, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public final boolean onEvent(int type, long time, String text, List devices)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      data.writeInt(type);
      data.writeLong(time);
      data.writeString(text);
      // Elements must be Parcelable, and the stub rebuilds them with the AndroidVideoCaptureDevice
      // creator, so the list has to hold that type for both sides to agree.
      data.writeTypedList(devices);
      this.remote.transact(1, data, reply, 0);
      reply.readException();
      int result = reply.readInt();
      // The stub sends 1 for true and 0 for false, and any nonzero value counts as true here.
      return result != 0;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public final void setState(int state)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ICallServiceCallback");
      data.writeInt(state);
      this.remote.transact(4, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
