package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Action built by notifyEventD. It calls onEventD with the two ints in the order received.
 */
final class IntPairBroadcastD implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastD(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventD(this.variableA, this.variableB);
   }
}
