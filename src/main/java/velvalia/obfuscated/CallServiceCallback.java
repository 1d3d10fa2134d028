/*
 * Declares the five remote calls of the call-service callback. CallServiceCallbackProxy packs each
 * call into a Binder transaction, and CallServiceCallbackStub unpacks it and dispatches it.
 */
package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public abstract interface CallServiceCallback extends IInterface
{
  public abstract int getStatus()
    throws RemoteException;

  public abstract int getValue(int id, int first, int second)
    throws RemoteException;

  public abstract void onDisconnect()
    throws RemoteException;

  public abstract boolean onEvent(int type, long time, String text, List devices)
    throws RemoteException;

  public abstract void setState(int state)
    throws RemoteException;
}
