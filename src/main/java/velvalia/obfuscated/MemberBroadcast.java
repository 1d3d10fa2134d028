package velvalia.obfuscated;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.im.ECGroupMember;

/**
 * Captures an id, a value and an ECGroupMember from BroadcastDispatcher.notifyEventMember and
 * replays them as onEventMember on each GroupServiceCallback during one broadcast. The member is
 * held as given, so all listeners receive the same reference.
 */
final class MemberBroadcast implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final ECGroupMember variableC;
   final BroadcastDispatcher owner;

   MemberBroadcast(final BroadcastDispatcher owner, final int variableA, final int variableB, final ECGroupMember variableC) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
      this.variableC = variableC;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventMember(this.variableA, this.variableB, this.variableC);
   }
}
