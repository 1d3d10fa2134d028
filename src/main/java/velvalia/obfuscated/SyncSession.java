/*
 * Runs one sync pass per start call. prepareSync fetches the cache store from the current account
 * and attaches it to a CcpSessionRecorder created on first use. runSync then runs the recorder
 * under the class lock. destroy detaches the store listener, clears the shared static cache and
 * drops its references, so a later start builds a new recorder.
 */
package velvalia.obfuscated;

import android.content.Context;

import java.util.HashMap;

public class SyncSession implements SyncSessionApi {

   private static final String TAG = Logger2.tag(SyncSession.class);
   private SyncState syncState;
   private int version;
   private CacheMsgInfoDao dbHelper;
   private CcpSessionRecorder syncHelper;
   private final Object lock;
   private static HashMap cache;
   private Context context;


   static {
      cache = new HashMap();
   }

   protected SyncSession(Context context) {
      this.syncState = SyncState.INIT;
      this.lock = new Object();
      this.context = context;
      this.syncState = SyncState.INIT;
   }



   protected static void notifyStatus(int status) {
      com.yuntongxun.ecsdk.core.ac.a().a(status);
   }

   public static boolean isReady() {
      return PushCore.isNotifyMode();
   }

   private void prepareSync() {
      // Throws AccountException when no account id can be set, because getCacheStore rejects id 0.
      this.dbHelper = StorageManager.getAccount().getCacheStore();
      if(this.syncHelper == null) {
         this.syncHelper = new CcpSessionRecorder(this);
      }

      this.syncHelper.attach(this.dbHelper);
   }

   private void runSync() {
      // Locking on the class rather than on lock keeps passes from different sessions from
      // overlapping.
      synchronized(SyncSession.class) {
         this.syncHelper.run();
      }

   }

   @Override
   public final void start() {
      this.prepareSync();
      this.runSync();
      Logger2.infof(TAG, "notifyReceived mSyncMode %s ", this.syncState);
   }

   @Override
   public final void destroy() {
      // The cache store is only attached once the session has been started.
      if(this.dbHelper != null) {
         this.dbHelper.setListener((CacheMsgListener)null);
      }
      // cache is static, so destroying any session clears it for every session.
      if(cache != null) {
         cache.clear();
      }

      this.syncHelper = null;
      this.dbHelper = null;
      this.context = null;
   }

   public final boolean isUpToDate(int mark) {
      // True for any mark at or below the stored version. For example, with version 5, a mark of 5
      // gives true and a mark of 6 gives false.
      return mark <= this.version;
   }

   public final int getVersion() {
      // A version of 0 or less maps to -1: 0 gives -1, and 7 gives 7.
      return this.version <= 0?-1:this.version;
   }
}
