package velvalia.obfuscated;

import android.os.Binder;
import android.os.IBinder;

/**
 * Binder base of the group service (ContactService), as ChatServiceStub is for ChatService.
 */
public abstract class GroupServiceStub extends Binder implements ContactService {
   @Override
   public IBinder asBinder() {
      return this;
   }
}
