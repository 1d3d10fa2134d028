package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Holds one id and forwards it as a single onError call to whichever ChatServiceCallback
 * notifyCallback is given.
 */
final class IntCall implements RecordCallbackNotifier {
   final int id;
   final ProgressBroadcaster owner;

   IntCall(final ProgressBroadcaster owner, final int id) {
      this.owner = owner;
      this.id = id;
   }

   @Override
   public final void notifyCallback(final ChatServiceCallback callback) throws RemoteException {
      callback.onError(this.id);
   }
}
