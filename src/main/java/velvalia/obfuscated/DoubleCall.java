package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Holds an id and a double so notifyCallback can pass them as onRate.
 * RecordingCallback.onAmplitude makes the same onRate call directly.
 */
final class DoubleCall implements RecordCallbackNotifier {
   final int id;
   final double value;
   final ProgressBroadcaster owner;

   DoubleCall(final ProgressBroadcaster owner, final int id, final double value) {
      this.owner = owner;
      this.id = id;
      this.value = value;
   }

   @Override
   public final void notifyCallback(final ChatServiceCallback callback) throws RemoteException {
      callback.onRate(this.id, this.value);
   }
}
