/*
 * Receiving side of IServiceCallback. asInterface turns a raw IBinder into an IServiceCallback,
 * and onTransact decodes each transaction code into one callback call. Arguments are read in
 * exactly the order the sender wrote them, and each nullable parcelable has a presence int before
 * it. Every handled code except the descriptor query writes an exception-free reply header.
 * IDispatcherStub uses asInterface to wrap the callbacks registered with it.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.NoticeEntry;

import java.util.ArrayList;

public abstract class IServiceCallbackStub extends Binder implements IServiceCallback {
   public static IServiceCallback asInterface(IBinder obj) {
      // A null binder gives null rather than a proxy.
      if(obj == null) {
         return null;
      } else {
         IInterface iin = obj.queryLocalInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
         // A binder from this process that is registered under the descriptor is returned as its
         // local object. Any other binder is wrapped in an IServiceCallbackProxy, and each call is
         // then marshalled.
         return (IServiceCallback)(iin != null && iin instanceof IServiceCallback?(IServiceCallback)iin:new IServiceCallbackProxy(obj));
      }
   }


   @Override
   public IBinder asBinder() {
      return this;
   }


   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean result = true;
      // count is reused: it holds the first int argument for codes 4 and 5 and the unread count
      // for code 11.
      int count;
      ECUserState state = null;
      PersonInfo info = null;
      ECMessage message = null;
      NoticeEntry notice = null;
      switch (code) {
         case 1:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            this.onConnect();
            reply.writeNoException();
            break;
         case 2:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            this.onNotify(data.readInt(), data.readString());
            reply.writeNoException();
            break;
         case 3:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            this.onDisconnect();
            reply.writeNoException();
            break;
         case 4:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            // Fixed read order: two ints, then a presence flag, then the ECUserState if the flag
            // is nonzero.
            count = data.readInt();
            int person = data.readInt();
            if(data.readInt() != 0) {
               state = ECUserState.CREATOR.createFromParcel(data);
            }

            this.onUserStateChanged(count, person, state);
            reply.writeNoException();
            break;
         case 5:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            // Code 5 reads three ints before the PersonInfo flag. A sender that wrote them in
            // another order would shift every later field.
            count = data.readInt();
            int personType = data.readInt();
            int status = data.readInt();
            if(data.readInt() != 0) {
               info = PersonInfo.CREATOR.createFromParcel(data);
            }

            this.onPersonStatus(count, personType, status, info);
            reply.writeNoException();
            break;
         case 6:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            // Arguments are evaluated left to right, so the first int written is current and the
            // second is total.
            this.onProgress(data.readInt(), data.readInt());
            reply.writeNoException();
            break;
         case 7:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            if(data.readInt() != 0) {
               message = ECMessage.CREATOR.createFromParcel(data);
            }

            this.onMessageReceived(message);
            reply.writeNoException();
            break;
         case 8:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            if(data.readInt() != 0) {
               notice = NoticeEntry.CREATOR.createFromParcel(data);
            }

            this.onNoticeReceived(notice);
            reply.writeNoException();
            break;
         case 9:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            if(data.readInt() != 0) {
               notice = NoticeEntry.CREATOR.createFromParcel(data);
            }

            this.onNoticeUpdated(notice);
            reply.writeNoException();
            break;
         case 10:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            this.onStatus(data.readInt());
            reply.writeNoException();
            break;
         case 11:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            // The only code that returns data: the unread count follows the header.
            count = this.getUnreadCount();
            reply.writeNoException();
            reply.writeInt(count);
            break;
         case 12:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            // The list is sent as a typed array with no presence flag. A negative length from the
            // sender makes createTypedArrayList return null.
            ArrayList msgs = data.createTypedArrayList(ECMessage.CREATOR);
            this.onMessagesReceived(msgs);
            reply.writeNoException();
            break;
         case 13:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            this.onSyncComplete();
            reply.writeNoException();
            break;
         case 14:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            int messageIndex = data.readInt();
            this.onMessageDeleted(messageIndex);
            reply.writeNoException();
            break;
         case 15:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            if(data.readInt() != 0) {
               message = ECMessage.CREATOR.createFromParcel(data);
            }

            this.onMessageUpdated(message);
            reply.writeNoException();
            break;
         // Binder's descriptor query, answered without enforceInterface.
         case 1598968902:
            reply.writeString("com.yuntongxun.ecsdk.core.network.IServiceCallback");
            break;
         default:
            // Binder handles its own reserved codes and returns false for unknown ones.
            result = super.onTransact(code, data, reply, flags);
      }

      return result;
   }

}
