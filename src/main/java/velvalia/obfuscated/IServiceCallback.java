/*
 * Binder interface the service uses to push events back to a registered client. The events cover
 * connection and status changes, progress, coded notifications, received, updated and deleted
 * messages, notices, person and user state changes, and sync completion. getUnreadCount is the
 * only method that returns a value to the caller. IServiceCallbackStub decodes these calls by
 * transaction code on the receiving side.
 */
package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.NoticeEntry;

import java.util.List;

public interface IServiceCallback extends IInterface {

   void onConnect() throws RemoteException;

   void onStatus(int status) throws RemoteException;

   void onProgress(int current, int total) throws RemoteException;

   void onDisconnect() throws RemoteException;

   void onNotify(int code, String message) throws RemoteException;

   void onMessageReceived(ECMessage message) throws RemoteException;

   void onMessagesReceived(List messages) throws RemoteException;

   void onMessageUpdated(ECMessage message) throws RemoteException;

   void onMessageDeleted(int index) throws RemoteException;

   void onNoticeReceived(NoticeEntry notice) throws RemoteException;

   void onNoticeUpdated(NoticeEntry notice) throws RemoteException;

   void onPersonStatus(int code, int type, int status, PersonInfo info) throws RemoteException;

   void onUserStateChanged(int code, int type, ECUserState state) throws RemoteException;

   int getUnreadCount() throws RemoteException;

   void onSyncComplete() throws RemoteException;
}
