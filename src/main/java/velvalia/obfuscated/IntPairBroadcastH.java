package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Captures the two ints from BroadcastDispatcher.notifyEventH so that broadcastToListeners can
 * replay them as onEventH on each registered GroupServiceCallback. The fields are final, so every
 * listener gets the same pair.
 */
final class IntPairBroadcastH implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final BroadcastDispatcher owner;

   IntPairBroadcastH(final BroadcastDispatcher owner, final int variableA, final int variableB) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventH(this.variableA, this.variableB);
   }
}
