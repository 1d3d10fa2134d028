/*
 * Carries an id, a boolean and two ints in final fields, so that notifyCallback can make one
 * onStateChange call with them in that order on each ChatServiceCallback it is given.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class BoolIntsCall implements RecordCallbackNotifier {
   final int id;
   final boolean flag;
   final int first;
   final int second;
   final ProgressBroadcaster owner;

   BoolIntsCall(final ProgressBroadcaster owner, final int id, final boolean flag, final int first, final int second) {
      this.owner = owner;
      this.id = id;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void notifyCallback(final ChatServiceCallback callback) throws RemoteException {
      callback.onStateChange(this.id, this.flag, this.first, this.second);
   }
}
