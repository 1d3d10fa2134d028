/*
 * One deferred call on a GroupServiceCallback, which BroadcastDispatcher runs once for each
 * registered listener.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

interface BroadcastAction2 {
   void broadcast(GroupServiceCallback callback) throws RemoteException;
}
