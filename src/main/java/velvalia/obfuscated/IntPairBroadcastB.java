package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Action built by notifyEventB. It calls onEventB with the two ints in the order received.
 */
final class IntPairBroadcastB implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastB(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventB(this.variableA, this.variableB);
   }
}
