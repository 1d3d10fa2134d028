package velvalia.obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.NoticeEntry;

import java.util.List;

/**
 * Marshals IServiceCallback calls to a remote binder with the codes and read order of
 * IServiceCallbackStub; a parcelable is preceded by a presence flag. Each call waits for the reply
 * and rethrows the remote exception.
 */
final class IServiceCallbackProxy implements IServiceCallback {
   private static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.network.IServiceCallback";
   private IBinder remote;

   IServiceCallbackProxy(IBinder remote) {
      this.remote = remote;
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   private static Parcel begin() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(DESCRIPTOR);
      return data;
   }

   private static void writeOptional(Parcel data, Parcelable value) {
      if(value != null) {
         data.writeInt(1);
         value.writeToParcel(data, 0);
      } else {
         data.writeInt(0);
      }
   }

   /**
    * Sends the call and returns the reply positioned after the exception header; the caller
    * recycles it.
    */
   private Parcel send(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
         return reply;
      } catch (RemoteException e) {
         reply.recycle();
         throw e;
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }
   }

   private void call(int code, Parcel data) throws RemoteException {
      send(code, data).recycle();
   }

   public final void onConnect() throws RemoteException {
      call(1, begin());
   }

   public final void onNotify(int code, String message) throws RemoteException {
      Parcel data = begin();
      data.writeInt(code);
      data.writeString(message);
      call(2, data);
   }

   public final void onDisconnect() throws RemoteException {
      call(3, begin());
   }

   public final void onUserStateChanged(int code, int type, ECUserState state) throws RemoteException {
      Parcel data = begin();
      data.writeInt(code);
      data.writeInt(type);
      writeOptional(data, state);
      call(4, data);
   }

   public final void onPersonStatus(int code, int type, int status, PersonInfo info) throws RemoteException {
      Parcel data = begin();
      data.writeInt(code);
      data.writeInt(type);
      data.writeInt(status);
      writeOptional(data, info);
      call(5, data);
   }

   public final void onProgress(int current, int total) throws RemoteException {
      Parcel data = begin();
      data.writeInt(current);
      data.writeInt(total);
      call(6, data);
   }

   public final void onMessageReceived(ECMessage message) throws RemoteException {
      Parcel data = begin();
      writeOptional(data, message);
      call(7, data);
   }

   public final void onNoticeReceived(NoticeEntry notice) throws RemoteException {
      Parcel data = begin();
      writeOptional(data, notice);
      call(8, data);
   }

   public final void onNoticeUpdated(NoticeEntry notice) throws RemoteException {
      Parcel data = begin();
      writeOptional(data, notice);
      call(9, data);
   }

   public final void onStatus(int status) throws RemoteException {
      Parcel data = begin();
      data.writeInt(status);
      call(10, data);
   }

   public final int getUnreadCount() throws RemoteException {
      Parcel reply = send(11, begin());
      try {
         return reply.readInt();
      } finally {
         reply.recycle();
      }
   }

   public final void onMessagesReceived(List messages) throws RemoteException {
      Parcel data = begin();
      data.writeTypedList(messages);
      call(12, data);
   }

   public final void onSyncComplete() throws RemoteException {
      call(13, begin());
   }

   public final void onMessageDeleted(int index) throws RemoteException {
      Parcel data = begin();
      data.writeInt(index);
      call(14, data);
   }

   public final void onMessageUpdated(ECMessage message) throws RemoteException {
      Parcel data = begin();
      writeOptional(data, message);
      call(15, data);
   }
}
