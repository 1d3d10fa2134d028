/*
 * Binder interface to the service-side dispatcher. A client sets the server address, credentials
 * and notify options, authenticates, registers IServiceCallback listeners and fetches binders for
 * the sub-service interfaces. Other methods report state or turn strings and PersonInfo into
 * strings. IDispatcherStub assigns each method a transaction code on the receiving side.
 */
package velvalia.obfuscated;

import android.os.IInterface;

import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;

public interface IDispatcher extends IInterface {

   void setServerAddress(String address);

   void setCredentials(String name, String value);

   void setNotifyOptions(ECNotifyOptions options);

   boolean authenticate(YuntxAuthParameters parameters);

   boolean isInitialized();

   void registerCallback(IServiceCallback callback);

   void unregisterCallback(IServiceCallback callback);

   ChatService getMessageService();

   ContactService getContactService();

   VoIPService getImService();

   VoIPCallControl getMeetingService();

   CallService getNoticeService();

   CustomerService getStorageService();

   MeetingService getConfigService();

   void setEnabled(boolean enabled);

   boolean isLoggedIn();

   boolean isConnected();

   boolean isRunning();

   String getSessionId();

   String lookupValue(String key);

   String formatPersonInfo(PersonInfo info);

   String encodeText(String text);

   String computeSignature(String input);
}
