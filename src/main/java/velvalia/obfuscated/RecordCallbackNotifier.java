/*
 * Like ListenerNotifier, but replays an event on a ChatServiceCallback.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

abstract interface RecordCallbackNotifier
{
  public abstract void notifyCallback(ChatServiceCallback callback)
    throws RemoteException;
}
