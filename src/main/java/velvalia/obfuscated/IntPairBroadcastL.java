package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Action built by notifyEventL. It calls onEventL with the two ints in the order received.
 */
final class IntPairBroadcastL implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastL(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventL(this.variableA, this.variableB);
   }
}
