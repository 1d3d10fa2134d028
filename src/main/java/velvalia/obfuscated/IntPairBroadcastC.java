package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Action built by notifyEventC. It calls onEventC with the two ints in the order received.
 */
final class IntPairBroadcastC implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastC(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventC(this.variableA, this.variableB);
   }
}
