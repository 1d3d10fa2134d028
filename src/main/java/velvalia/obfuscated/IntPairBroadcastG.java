package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Captures the two ints from BroadcastDispatcher.notifyEventG so that broadcastToListeners can
 * replay them as onEventG on each registered GroupServiceCallback. The fields are final, so every
 * listener gets the same pair.
 */
final class IntPairBroadcastG implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastG(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventG(this.variableA, this.variableB);
   }
}
