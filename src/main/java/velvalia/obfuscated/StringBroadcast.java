package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Captures an id, a second int and a String from BroadcastDispatcher.notifyEventText and replays
 * them as onEventText on each GroupServiceCallback in one broadcast pass.
 */
final class StringBroadcast implements BroadcastAction2 {
   final int id;
   final int variableB;
   final String variableC;
   final BroadcastDispatcher owner;

   StringBroadcast(final BroadcastDispatcher owner, final int id, final int variableB, final String variableC) {
      this.owner = owner;
      this.id = id;
      this.variableB = variableB;
      this.variableC = variableC;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventText(this.id, this.variableB, this.variableC);
   }
}
