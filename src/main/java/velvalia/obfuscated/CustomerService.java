/*
 * Declares the customer service operations that CustomerServiceStub dispatches from codes 1 to 5:
 * two string queries, sending an ECMessage, and registering or removing CustomerServiceCallback
 * listeners.
 */
package velvalia.obfuscated;

import android.os.IInterface;

import com.yuntongxun.ecsdk.ECMessage;

public abstract interface CustomerService extends IInterface
{
  public abstract String fetchInfo(String value);

  public abstract String queryStatus(String value);

  public abstract void registerCallback(CustomerServiceCallback callback);

  public abstract String sendMessage(ECMessage message);

  public abstract void unregisterCallback(CustomerServiceCallback callback);
}
