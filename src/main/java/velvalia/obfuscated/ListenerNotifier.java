/*
 * One meeting event that can be replayed on any number of clients.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

abstract interface ListenerNotifier
{
  public abstract void dispatch(MeetingServiceCallback callback)
    throws RemoteException;
}
