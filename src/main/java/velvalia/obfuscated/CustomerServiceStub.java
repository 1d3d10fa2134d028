/*
 * Server-side base for CustomerService: onTransact verifies the descriptor token, reads the
 * arguments for codes 1 to 5, calls the subclass's method and writes a no-exception header with
 * any result. The message sent with code 3 has a leading 0 or 1 marker for null. It is written
 * back with the same marker after the result string, so callers read the string first. Listeners
 * are turned into CustomerServiceCallback objects through CustomerServiceCallbackStub.asInterface.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;

public abstract class CustomerServiceStub extends Binder
  implements CustomerService
{
  public CustomerServiceStub()
  {
    attachInterface(this, "com.yuntongxun.ecsdk.core.service.ICustomerService");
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
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICustomerService");
      String result = fetchInfo(data.readString());
      reply.writeNoException();
      reply.writeString(result);
      return true;
    }
    case 2:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICustomerService");
      String result = queryStatus(data.readString());
      reply.writeNoException();
      reply.writeString(result);
      return true;
    }
    case 3:
    {
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICustomerService");
      ECMessage message;
      // A marker of 0 leaves message null; any other value makes ECMessage.CREATOR read the
      // message from the rest of the data.
      if (data.readInt() != 0)
        message = (ECMessage)ECMessage.CREATOR.createFromParcel(data);
      else
        message = null;
      String result = sendMessage(message);
      reply.writeNoException();
      reply.writeString(result);
      // The message is written back so the caller sees changes made by the service
      if (message != null)
      {
        reply.writeInt(1);
        message.writeToParcel(reply, 1);
      }
      else
      {
        // 0 tells the caller that no message follows.
        reply.writeInt(0);
      }
      return true;
    }
    case 4:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICustomerService");
      // A null binder becomes a null listener, and a remote one becomes a new proxy on each call,
      // so unregisterCallback gets a different wrapper object from the one registerCallback got.
      registerCallback(CustomerServiceCallbackStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 5:
      data.enforceInterface("com.yuntongxun.ecsdk.core.service.ICustomerService");
      unregisterCallback(CustomerServiceCallbackStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    // Descriptor query, answered with the descriptor string alone and no token check.
    case 1598968902:
      reply.writeString("com.yuntongxun.ecsdk.core.service.ICustomerService");
      return true;
    default:
      // Unknown codes go to Binder, which returns false for codes it does not handle.
      return super.onTransact(code, data, reply, flags);
    }
  }
}
