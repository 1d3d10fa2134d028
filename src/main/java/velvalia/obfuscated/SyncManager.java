/*
 * Forwards start and destroy to a SyncSession built from the context. destroy nulls the delegate,
 * so later start or destroy calls do nothing.
 */
package velvalia.obfuscated;

import android.content.Context;

public class SyncManager implements SyncSessionApi {
   private static final String TAG = Logger2.tag(SyncManager.class);
   protected SyncSessionApi delegate;
   private int pendingId = -1;


   public SyncManager(Context context) {
      this.delegate = new SyncSession(context);
   }

   @Override
   public final void start() {
      if(this.delegate != null) {
         this.delegate.start();
      }

   }

   @Override
   public final void destroy() {
      Logger2.debug(TAG, "destroy");
      if(this.delegate != null) {
         this.delegate.destroy();
         this.delegate = null;
      }

   }
}
