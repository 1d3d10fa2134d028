package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Captures the two ints from BroadcastDispatcher.notifyEventI so that broadcastToListeners can
 * replay them as onEventI on each registered GroupServiceCallback. The fields are final, so every
 * listener gets the same pair.
 */
final class IntPairBroadcastI implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastI(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventI(this.variableA, this.variableB);
   }
}
