/*
 * Receiving side of IDispatcher over Binder. onTransact matches the transaction code and checks
 * the interface descriptor. It then reads the arguments from the data parcel in the order the
 * sender wrote them, calls the matching abstract method and writes the result to the reply parcel.
 * Codes 1 to 23 map to interface methods, the descriptor query code returns the descriptor string,
 * and any other code goes to Binder's default handling. Subclasses supply the real behavior.
 */
package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;

public abstract class IDispatcherStub extends Binder implements IDispatcher {
   public IDispatcherStub() {
      // Registering under the descriptor lets queryLocalInterface return this object to callers in
      // the same process, so their calls skip marshalling.
      this.attachInterface(this, "com.yuntongxun.ecsdk.core.network.IDispatcher");
   }


   @Override
   public IBinder asBinder() {
      return this;
   }


   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // result stays true for every code handled here; only the default branch can return false.
      boolean result = true;
      boolean cont = false;
      YuntxAuthParameters params = null;
      PersonInfo info = null;
      ECNotifyOptions options = null;
      // These codes must match the sender's numbering exactly. With a shifted number, the parcel
      // is decoded as a different method's arguments.
      switch (code) {
         case 1:
            // enforceInterface throws SecurityException when the parcel carries another
            // descriptor, so the method is never reached.
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            cont = this.isInitialized();
            reply.writeNoException();
            // Booleans travel as an int: 1 for true, 0 for false.
            reply.writeInt(cont ? 1 : 0);
            break;
         case 2:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            // Each nullable parcelable has an int flag before it. A flag of 0 means null and no
            // object follows; any other value means the object's fields follow.
            if(data.readInt() != 0) {
               params = YuntxAuthParameters.CREATOR.createFromParcel(data);
            }

            cont = this.authenticate(params);
            reply.writeNoException();
            reply.writeInt(cont ? 1 : 0);
            break;
         case 3:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            // Code 3 writes nothing to the reply, not even the exception header that the other
            // codes write.
            this.setServerAddress(data.readString());
            break;
         case 4:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            String id = this.getSessionId();
            reply.writeNoException();
            reply.writeString(id);
            break;
         case 5:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            ChatService messageService = this.getMessageService();
            reply.writeNoException();
            // Sends the service's binder, or a null binder when the service is absent, so the
            // client must handle null.
            reply.writeStrongBinder(messageService != null?messageService.asBinder():null);
            break;
         case 6:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            ContactService contactService = this.getContactService();
            reply.writeNoException();
            reply.writeStrongBinder(contactService != null?contactService.asBinder():null);
            break;
         case 7:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            VoIPService voipService = this.getImService();
            reply.writeNoException();
            reply.writeStrongBinder(voipService != null?voipService.asBinder():null);
            break;
         case 8:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            VoIPCallControl callControl = this.getMeetingService();
            reply.writeNoException();
            reply.writeStrongBinder(callControl != null?callControl.asBinder():null);
            break;
         case 9:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            CallService callService = this.getNoticeService();
            reply.writeNoException();
            reply.writeStrongBinder(callService != null?callService.asBinder():null);
            break;
         case 10:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            CustomerService customerService = this.getStorageService();
            reply.writeNoException();
            reply.writeStrongBinder(customerService != null?customerService.asBinder():null);
            break;
         case 11:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            MeetingService meetingService = this.getConfigService();
            reply.writeNoException();
            reply.writeStrongBinder(meetingService != null?meetingService.asBinder():null);
            break;
         case 12:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            String value = this.lookupValue(data.readString());
            reply.writeNoException();
            reply.writeString(value);
            break;
         case 13:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            if(data.readInt() != 0) {
               info = PersonInfo.CREATOR.createFromParcel(data);
            }

            String personText = this.formatPersonInfo(info);
            reply.writeNoException();
            reply.writeString(personText);
            break;
         case 14:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            String encoded = this.encodeText(data.readString());
            reply.writeNoException();
            reply.writeString(encoded);
            break;
         case 15:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            if(data.readInt() != 0) {
               options = ECNotifyOptions.CREATOR.createFromParcel(data);
            }

            // Nothing is returned; the reply holds only the exception header.
            this.setNotifyOptions(options);
            reply.writeNoException();
            break;
         case 16:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            String signature = this.computeSignature(data.readString());
            reply.writeNoException();
            reply.writeString(signature);
            break;
         case 17:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            cont = this.isLoggedIn();
            reply.writeNoException();
            reply.writeInt(cont ? 1 : 0);
            break;
         case 18:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            // Java evaluates arguments left to right, so the first string read is the name and the
            // second is the value.
            this.setCredentials(data.readString(), data.readString());
            reply.writeNoException();
            break;
         case 19:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            cont = this.isConnected();
            reply.writeNoException();
            reply.writeInt(cont ? 1 : 0);
            break;
         case 20:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            cont = this.isRunning();
            reply.writeNoException();
            reply.writeInt(cont ? 1 : 0);
            break;
         case 21:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            // Any nonzero int decodes to true.
            this.setEnabled(data.readInt() != 0);
            reply.writeNoException();
            break;
         case 22:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            // asInterface returns null for a null binder, the local object in the same process,
            // and otherwise a proxy.
            this.registerCallback(IServiceCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;
         case 23:
            data.enforceInterface("com.yuntongxun.ecsdk.core.network.IDispatcher");
            this.unregisterCallback(IServiceCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;
         // Binder's standard interface-descriptor query (INTERFACE_TRANSACTION), answered without
         // enforceInterface and without an exception header.
         case 1598968902:
            reply.writeString("com.yuntongxun.ecsdk.core.network.IDispatcher");
            break;
         default:
            // Binder handles its own reserved codes and returns false for unknown ones.
            result = super.onTransact(code, data, reply, flags);
      }

      return result;
   }
}
