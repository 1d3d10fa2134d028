package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Action built by notifyEventA. It calls onEventA with the two ints in the order received.
 */
final class IntPairBroadcastA implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastA(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventA(this.variableA, this.variableB);
   }
}
