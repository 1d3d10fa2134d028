package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ChatServiceCallbackProxy
  implements ChatServiceCallback
{
  /**
   * Binder handed in at construction; every notification transacts on it and asBinder returns it.
   */
  private IBinder remote;

  ChatServiceCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }

  public final IBinder asBinder()
  {
    return this.remote;
  }

  public final void onAdd(int id, int value)
    throws RemoteException
  {
    // Only a request parcel is obtained, because one-way calls get no reply.
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      data.writeInt(value);
      // Flag 1 marks the call one-way and the reply is null, so transact returns without waiting
      // for onAdd to run on the other side; code 9 must match the stub's case 9.
      this.remote.transact(9, data, null, 1);
      return;
    }
    finally
    {
      // Recycled in finally so the parcel returns to the pool even if transact throws.
      data.recycle();
    }
  }

  public final void onCount(int id, int count)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      data.writeInt(count);
      // Code 1 reaches onCount; id then count match the stub's two readInt calls in that order.
      this.remote.transact(1, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  public final void onError(int code)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(code);
      // Code 8 carries only the error code, with no id in front of it.
      this.remote.transact(8, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  public final void onRate(int id, double rate)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      data.writeDouble(rate);
      // Code 7: the double is written after the id and must be read back with readDouble in the
      // same position; any other read type would shift every later read.
      this.remote.transact(7, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  public final void onRemove(int id, int value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      data.writeInt(value);
      this.remote.transact(3, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  public final void onResult(int id, int result, int extra)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      data.writeInt(result);
      data.writeInt(extra);
      // Code 4 carries three ints in the order id, result, extra.
      this.remote.transact(4, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  public final void onStateChange(int id, boolean enabled, int first, int second)
    throws RemoteException
  {
    // flag starts at 0, so false needs no branch.
    int flag = 0;
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      // enabled is sent as an int, 1 for true and 0 for false; the stub's case 5 turns any nonzero
      // value back into true.
      if (enabled)
        flag = 1;
      data.writeInt(flag);
      data.writeInt(first);
      data.writeInt(second);
      // Code 5 parcel layout: id, flag, first, second.
      this.remote.transact(5, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  public final void onTimestamp(int id, long timestamp)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      data.writeLong(timestamp);
      // Code 6: id followed by a long, read back with readInt then readLong.
      this.remote.transact(6, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }

  public final void onUpdate(int id, int value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      data.writeInt(id);
      data.writeInt(value);
      // Code 2 reaches onUpdate, even though onUpdate is declared last.
      this.remote.transact(2, data, null, 1);
      return;
    }
    finally
    {
      data.recycle();
    }
  }
}
