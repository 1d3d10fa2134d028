package velvalia.obfuscated;

import android.os.RemoteException;

import java.util.List;

/**
 * Action built by notifyEventListC. It hands the same list reference to onEventListC for every
 * callback in the broadcast.
 */
final class ListBroadcastC implements BroadcastAction2 {
   final int variableA;
   final int variableB;
   final List variableC;
   final BroadcastDispatcher owner;

   ListBroadcastC(final BroadcastDispatcher owner, final int variableA, final int variableB, final List variableC) {
      this.owner = owner;
      this.variableA = variableA;
      this.variableB = variableB;
      this.variableC = variableC;
   }

   @Override
   public final void broadcast(final GroupServiceCallback callback) throws RemoteException {
      callback.onEventListC(this.variableA, this.variableB, this.variableC);
   }
}
