/*
 * Lazily created singleton that maps the int from packet.b() to a CallbackEntry in a SparseArray
 * with an initial capacity of 100. putCallback stores the entry only when packet.c() returns true,
 * and it returns that same result. A second entry under the same key replaces the first one.
 */
package velvalia.obfuscated;

import android.util.SparseArray;

public class CallbackRegistry {

   private static final String TAG = Logger2.tag(CallbackRegistry.class);
   private static CallbackRegistry instance;
   private SparseArray pending;
   protected final SparseArray callbacks;


   private CallbackRegistry() {
      this.pending = new SparseArray();
      this.callbacks = new SparseArray(100);
   }

   private static CallbackRegistry getInstance() {
      if(instance == null) {
         instance = new CallbackRegistry();
      }

      return instance;
   }



   public static boolean putCallback(com.yuntongxun.ecsdk.core.ab packet, CallbackEntry action) {
      boolean ok = packet.c();
      if(ok) {
         getInstance().callbacks.put(packet.b(), action);
         Logger2.infof(TAG, "[putServiceCallback] serialNumber :" + packet.b() + " , after size :" + size());
      }

      return ok;
   }

   private static int size() {
      return getInstance().callbacks.size();
   }
}
