/*
 * Fans group events out to every GroupServiceCallback registered with the current SdkServiceImpl.
 * Each notifyEvent* override packs its arguments into a small BroadcastAction2 object, and
 * broadcastToListeners walks the service's RemoteCallbackList, running that action once per
 * listener. The list is reached through the static SdkServiceImpl.instance, so events that arrive
 * before a service is constructed, or after release clears that field, are dropped. A
 * RemoteException or RuntimeException from one listener does not stop delivery to the others.
 */
package velvalia.obfuscated;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

final class BroadcastDispatcher extends GroupEventListener {
   /**
    * Synchronized because a RemoteCallbackList allows only one broadcast at a time: beginBroadcast
    * must be matched by finishBroadcast before the next begin. Concurrent callers would otherwise
    * overlap two broadcasts on the same list.
    */
   private synchronized void broadcastToListeners(BroadcastAction2 action) {
      // A null instance, before any construction or after release, gives a null list, and then the
      // method does nothing.
      RemoteCallbackList list = SdkServiceImpl.instance == null?null:SdkServiceImpl.instance.callbacks;
      if(list != null) {
         // beginBroadcast takes a snapshot of the registered callbacks and returns its size, and
         // items are then fetched by index from that snapshot.
         int count = list.beginBroadcast();

         for(int index = 0; index < count; ++index) {
            try {
               try {
                  // The cast relies on the list holding GroupServiceCallback objects, which is
                  // what SdkServiceImpl.addCallback registers.
                  action.broadcast((GroupServiceCallback)list.getBroadcastItem(index));
               } catch (RemoteException ignored) {
                  // The remote process is gone; RemoteCallbackList drops it on its own.
               } catch (RuntimeException thrown) {
                  String tag = SdkServiceImpl.TAG;
                  RuntimeException e = thrown;
                  String message = "Caught RuntimeException in broadcast";
                  // A RuntimeException from one listener is logged with its stack trace and the
                  // loop carries on to the next index.
                  Logger2.error(tag, message, e);
               }
            } catch (Throwable thrown) {
               // Any other throwable, such as an Error, still closes the broadcast before it
               // propagates. Otherwise the list would stay in broadcast state and every later
               // beginBroadcast would fail.
               list.finishBroadcast();
               throw thrown;
            }
         }

         // Normal exit: closes the broadcast once every callback in the snapshot has been tried.
         list.finishBroadcast();
      }

   }

   @Override
   public final void notifyEventA(int id, int value) {
      // The override wraps id and value in an IntPairBroadcastA and broadcasts it. Every override
      // below repeats this pattern with its own action class and arguments.
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastA(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventGroup(int id, int value, ECGroup group) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      ECGroup groupArg = group;
      this.broadcastToListeners(new GroupBroadcast(self, idArg, valueArg, groupArg));
   }

   @Override
   public final void notifyEventMember(int id, int value, ECGroupMember member) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      ECGroupMember memberArg = member;
      this.broadcastToListeners(new MemberBroadcast(self, idArg, valueArg, memberArg));
   }

   @Override
   public final void notifyEventText(int id, int value, String text) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      String textArg = text;
      this.broadcastToListeners(new StringBroadcast(self, idArg, valueArg, textArg));
   }

   @Override
   public final void notifyEventListA(int id, int value, List items) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      List itemsArg = items;
      this.broadcastToListeners(new ListBroadcastA(self, idArg, valueArg, itemsArg));
   }

   @Override
   public final void notifyEventB(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastB(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventListB(int id, int value, List items) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      List itemsArg = items;
      this.broadcastToListeners(new ListBroadcastB(self, idArg, valueArg, itemsArg));
   }

   @Override
   public final void notifyEventC(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastC(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventListC(int id, int value, List items) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      List itemsArg = items;
      this.broadcastToListeners(new ListBroadcastC(self, idArg, valueArg, itemsArg));
   }

   @Override
   public final void notifyEventD(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastD(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventListD(int id, int value, List items) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      List itemsArg = items;
      this.broadcastToListeners(new ListBroadcastD(self, idArg, valueArg, itemsArg));
   }

   @Override
   public final void notifyEventE(int id, int value) {
      // With two registered callbacks, notifyEventE(3, 7) leads to onEventE(3, 7) on each of them,
      // one after the other on the calling thread.
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastE(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventF(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastF(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventG(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastG(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventH(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastH(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventI(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastI(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventJ(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastJ(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventK(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastK(self, idArg, valueArg));
   }

   @Override
   public final void notifyEventL(int id, int value) {
      BroadcastDispatcher self = this;
      int idArg = id;
      int valueArg = value;
      this.broadcastToListeners(new IntPairBroadcastL(self, idArg, valueArg));
   }
}
