/*
 * Receiving side of the chat callback: subclasses implement the nine notifications, and this
 * Binder unpacks one-way transactions into calls on them. asInterface turns a received IBinder
 * into a usable ChatServiceCallback. It returns the local object when the binder lives in this
 * process and a ChatServiceCallbackProxy otherwise. ChatServiceStub uses it when registering and
 * removing listeners.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ChatServiceCallbackStub extends Binder
  implements ChatServiceCallback
{
  public ChatServiceCallbackStub()
  {
    attachInterface(this, "com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
  }

  public static ChatServiceCallback asInterface(IBinder binder)
  {
    // A null binder gives a null callback, so ChatServiceStub may pass null to registerCallback
    // and unregisterCallback.
    if (binder == null)
      return null;
    IInterface iface = binder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
    // A local object is returned only if it really implements ChatServiceCallback; anything else
    // attached under the same descriptor falls back to a proxy.
    if ((iface != null) && ((iface instanceof ChatServiceCallback)))
      return (ChatServiceCallback)iface;
    // A new proxy is built on every call, so two lookups of the same remote binder give distinct
    // wrapper objects.
    return new ChatServiceCallbackProxy(binder);
  }

  public IBinder asBinder()
  {
    return this;
  }

  // Calls are one-way, so no reply is written
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    case 1:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      // Arguments are read left to right, so the first int is the id and the second the count, as
      // the proxy wrote them.
      onCount(data.readInt(), data.readInt());
      return true;
    case 2:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      onUpdate(data.readInt(), data.readInt());
      return true;
    case 3:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      onRemove(data.readInt(), data.readInt());
      return true;
    case 4:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      onResult(data.readInt(), data.readInt(), data.readInt());
      return true;
    case 5:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      // Any nonzero int becomes true for enabled; the proxy sends 1 or 0.
      onStateChange(data.readInt(), data.readInt() != 0, data.readInt(), data.readInt());
      return true;
    case 6:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      // The long is read with readLong after the id, matching the proxy's writeLong.
      onTimestamp(data.readInt(), data.readLong());
      return true;
    case 7:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      onRate(data.readInt(), data.readDouble());
      return true;
    case 8:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      onError(data.readInt());
      return true;
    case 9:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      onAdd(data.readInt(), data.readInt());
      return true;
    // Descriptor query, answered without a token check; it is the only branch here that writes to
    // reply.
    case 1598968902:
      reply.writeString("com.yuntongxun.ecsdk.core.service.IChatServiceCallback");
      return true;
    default:
      // Unknown codes go to Binder, which returns false for codes it does not handle.
      return super.onTransact(code, data, reply, flags);
    }
  }
}
