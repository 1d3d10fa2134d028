/*
 * Declares a single notification, carrying an id and a count, for customer service listeners.
 */
package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface CustomerServiceCallback extends IInterface
{
  public abstract void onCount(int id, int count)
    throws RemoteException;
}
