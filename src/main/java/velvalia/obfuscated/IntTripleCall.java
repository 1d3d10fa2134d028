package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Packs an id and two ints into one RecordCallbackNotifier and delivers them, in the same order,
 * as an onResult call on each ChatServiceCallback it is given.
 */
final class IntTripleCall implements RecordCallbackNotifier {
   final int id;
   final int first;
   final int second;
   final ProgressBroadcaster owner;

   IntTripleCall(final ProgressBroadcaster owner, final int id, final int first, final int second) {
      this.owner = owner;
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void notifyCallback(final ChatServiceCallback callback) throws RemoteException {
      callback.onResult(this.id, this.first, this.second);
   }
}
