package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Stores an id and an int and delivers them as onRemove to the ChatServiceCallback passed to
 * notifyCallback. The fields are final, so repeated calls send the same pair.
 */
final class IntPairCall implements RecordCallbackNotifier {
   final int id;
   final int value;
   final ProgressBroadcaster owner;

   IntPairCall(final ProgressBroadcaster owner, final int id, final int value) {
      this.owner = owner;
      this.id = id;
      this.value = value;
   }

   @Override
   public final void notifyCallback(final ChatServiceCallback callback) throws RemoteException {
      callback.onRemove(this.id, this.value);
   }
}
