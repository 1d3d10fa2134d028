package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

/**
 * Group event callback across processes: what the broadcast actions call and GroupServiceCallbackProxy
 * sends on, in its transaction order.
 */
public interface GroupServiceCallback extends IInterface {
   void onEventText(int id, int value, String text) throws RemoteException;
   void onEventA(int id, int value) throws RemoteException;
   void onEventGroup(int id, int value, ECGroup group) throws RemoteException;
   void onEventB(int id, int value) throws RemoteException;
   void onEventListA(int id, int value, List items) throws RemoteException;
   void onEventListB(int id, int value, List items) throws RemoteException;
   void onEventListC(int id, int value, List items) throws RemoteException;
   void onEventC(int id, int value) throws RemoteException;
   void onEventD(int id, int value) throws RemoteException;
   void onEventE(int id, int value) throws RemoteException;
   void onEventF(int id, int value) throws RemoteException;
   void onEventG(int id, int value) throws RemoteException;
   void onEventMember(int id, int value, ECGroupMember member) throws RemoteException;
   void onEventListD(int id, int value, List items) throws RemoteException;
   void onEventH(int id, int value) throws RemoteException;
   void onEventI(int id, int value) throws RemoteException;
   void onEventJ(int id, int value) throws RemoteException;
   void onEventK(int id, int value) throws RemoteException;
   void onEventL(int id, int value) throws RemoteException;
}
