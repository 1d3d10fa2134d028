package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Captures the two ints from BroadcastDispatcher.notifyEventE so that broadcastToListeners can
 * replay them as onEventE on each registered GroupServiceCallback. The fields are final, so every
 * listener gets the same pair.
 */
final class IntPairBroadcastE implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastE(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventE(this.variableA, this.variableB);
   }
}
