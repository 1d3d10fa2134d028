package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Stores an id and an int and delivers them as onAdd. VoiceChangeCallback makes the same onAdd
 * call directly, without building this object.
 */
final class IntPairDCall implements RecordCallbackNotifier {
   final int id;
   final int value;
   final ProgressBroadcaster owner;

   IntPairDCall(final ProgressBroadcaster owner, final int id, final int value) {
      this.owner = owner;
      this.id = id;
      this.value = value;
   }

   @Override
   public final void notifyCallback(final ChatServiceCallback callback) throws RemoteException {
      callback.onAdd(this.id, this.value);
   }
}
