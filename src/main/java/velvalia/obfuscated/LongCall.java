package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Stores an id and a long and delivers them as onTimestamp. RecordingCallback.onTimeout makes the
 * same call directly with the constant 60000.
 */
final class LongCall implements RecordCallbackNotifier {
   final int id;
   final long value;
   final ProgressBroadcaster owner;

   LongCall(final ProgressBroadcaster owner, final int id, final long value) {
      this.owner = owner;
      this.id = id;
      this.value = value;
   }

   @Override
   public final void notifyCallback(final ChatServiceCallback callback) throws RemoteException {
      callback.onTimestamp(this.id, this.value);
   }
}
