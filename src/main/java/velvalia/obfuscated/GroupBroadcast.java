package velvalia.obfuscated;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.im.ECGroup;

/**
 * Action built by notifyEventGroup. It passes both ints and the same group object to
 * onEventGroup for every callback in the broadcast.
 */
final class GroupBroadcast implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final ECGroup variableC;
   final BroadcastDispatcher owner;

   GroupBroadcast(final BroadcastDispatcher owner, final int variableA, final int variableB, final ECGroup variableC) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
      this.variableC = variableC;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventGroup(this.variableA, this.variableB, this.variableC);
   }
}
