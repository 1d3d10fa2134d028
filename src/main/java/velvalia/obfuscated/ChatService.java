/*
 * Declares the chat service operations that ChatServiceStub dispatches from transaction codes 1 to
 * 9. They cover sending ECMessage objects, string queries, configuration, connection state, and
 * registering or removing ChatServiceCallback listeners.
 */
package velvalia.obfuscated;

import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.Parameters;

public abstract interface ChatService extends IInterface
{
  public abstract String configure(Parameters parameters);

  public abstract void disconnect()
    throws RemoteException;

  public abstract String fetchInfo(String value);

  public abstract boolean isConnected();

  public abstract String queryStatus(String value);

  public abstract void registerCallback(ChatServiceCallback callback);

  public abstract String sendMessage(ECMessage message);

  public abstract String sendMessageEx(boolean flag, ECMessage message);

  public abstract void unregisterCallback(ChatServiceCallback callback);
}
