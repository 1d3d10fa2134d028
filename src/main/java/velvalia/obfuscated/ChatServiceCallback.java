/*
 * Declares nine notifications that a chat service sends to a registered listener, most of them
 * carrying an id plus one or two values. ChatServiceCallbackProxy sends each one as a one-way
 * transaction, so implementations return nothing and the sender does not wait for them to finish.
 */
package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ChatServiceCallback extends IInterface
{
  public abstract void onAdd(int id, int value)
    throws RemoteException;

  public abstract void onCount(int id, int count)
    throws RemoteException;

  public abstract void onError(int code)
    throws RemoteException;

  public abstract void onRate(int id, double rate)
    throws RemoteException;

  public abstract void onRemove(int id, int value)
    throws RemoteException;

  public abstract void onResult(int id, int result, int extra)
    throws RemoteException;

  public abstract void onStateChange(int id, boolean enabled, int first, int second)
    throws RemoteException;

  public abstract void onTimestamp(int id, long timestamp)
    throws RemoteException;

  public abstract void onUpdate(int id, int value)
    throws RemoteException;
}
