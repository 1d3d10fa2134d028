/*
 * Server-side base for ChatService: onTransact checks the descriptor token, decodes the arguments
 * for codes 1 to 9, calls the subclass's method and writes a no-exception header plus any result.
 * A nullable Parcelable argument is preceded by an int: 0 means null, and any other value means an
 * object follows. The same marker is written when a message goes back to the caller after the
 * result string. Listener registration turns the received binder into a ChatServiceCallback
 * through ChatServiceCallbackStub.asInterface.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.Parameters;

public abstract class ChatServiceStub extends Binder
  implements ChatService
{
  public ChatServiceStub()
  {
    attachInterface(this, "com.yuntongxun.ecsdk.core.service.IChatService");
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
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      ECMessage message = null;
      // A marker of 0 means no message follows and sendMessage receives null; otherwise
      // ECMessage.CREATOR reads the message from the remaining data.
      if (data.readInt() != 0)
        message = (ECMessage)ECMessage.CREATOR.createFromParcel(data);
      String result = sendMessage(message);
      reply.writeNoException();
      reply.writeString(result);
      // The message is written back so the caller sees changes made by the service
      if (message != null)
      {
        // 1 tells the caller that a message follows; flag 1 on writeToParcel marks the write as a
        // return value.
        reply.writeInt(1);
        message.writeToParcel(reply, 1);
      }
      else
      {
        // 0 tells the caller that no message follows, matching the null that was received.
        reply.writeInt(0);
      }
      return true;
    }
    case 2:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      String result = fetchInfo(data.readString());
      reply.writeNoException();
      reply.writeString(result);
      return true;
    }
    case 3:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      boolean connected = isConnected();
      reply.writeNoException();
      // The boolean travels as an int, 1 for true and 0 for false.
      reply.writeInt(connected ? 1 : 0);
      return true;
    }
    case 4:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      String result = queryStatus(data.readString());
      reply.writeNoException();
      reply.writeString(result);
      return true;
    }
    case 5:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      disconnect();
      reply.writeNoException();
      return true;
    case 6:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      // The flag is read before the message marker, so callers must write them in that order.
      boolean flag = data.readInt() != 0;
      ECMessage message = null;
      // Same null marker as in case 1: 0 leaves the message null.
      if (data.readInt() != 0)
        message = (ECMessage)ECMessage.CREATOR.createFromParcel(data);
      String result = sendMessageEx(flag, message);
      reply.writeNoException();
      reply.writeString(result);
      if (message != null)
      {
        reply.writeInt(1);
        message.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      return true;
    }
    case 7:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      Parameters parameters = null;
      // Same null marker as for messages, but the Parameters object is not written back; only the
      // result string returns.
      if (data.readInt() != 0)
        parameters = (Parameters)Parameters.CREATOR.createFromParcel(data);
      String result = configure(parameters);
      reply.writeNoException();
      reply.writeString(result);
      return true;
    }
    case 8:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      // asInterface maps a null binder to null, so registerCallback may receive null.
      registerCallback(ChatServiceCallbackStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 9:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      // For a remote binder, asInterface builds a new proxy here, so unregisterCallback gets a
      // different wrapper object from the one passed at registration.
      unregisterCallback(ChatServiceCallbackStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    // Descriptor query, answered with the descriptor string alone and no token check.
    case 1598968902:
      reply.writeString("com.yuntongxun.ecsdk.core.service.IChatService");
      return true;
    default:
      return super.onTransact(code, data, reply, flags);
    }
  }
}
