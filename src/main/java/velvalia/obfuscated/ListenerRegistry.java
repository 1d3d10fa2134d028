/*
 * Keeps a set of listeners and a table that maps event keys to the Looper they are delivered on.
 * flushEvents pairs every key with every listener and posts one EventTask per pair to a Handler on
 * the key's looper, where the subclass's processEvent runs. After that the listener set is
 * emptied. CacheNotifier drives this through addListener followed by flushEvents.
 */
package velvalia.obfuscated;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ListenerRegistry {
   static final String TAG = Logger2.tagFor(ListenerRegistry.class);
   private int pendingCount = 0;
   private final Hashtable events = new Hashtable();
   /**
    * Copy-on-write set, so the iteration in flushEvents is not disturbed by concurrent adds.
    * Because it is a set, addListener returns false for a duplicate.
    */
   private final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

   protected abstract void processEvent();

   public final boolean addListener(final Object listener) {
      return this.listeners.add(listener);
   }

   public final void flushEvents() {
      // Events are dispatched only while pendingCount is positive.
      boolean idle = this.pendingCount <= 0;

      if(!idle) {
         // Snapshot of the keys, so the loop does not depend on later changes to events.
         HashSet keys = new HashSet(this.events.keySet());
         if(keys.size() > 0) {
            // One Handler per Looper within a flush. For example, with three keys on the same
            // looper, the first pair creates the Handler and the rest reuse it.
            HashMap handlers = new HashMap();
            Iterator keyIterator = keys.iterator();

            while(keyIterator.hasNext()) {
               Object key = keyIterator.next();
               Object target = this.events.get(key);
               Iterator listenerIterator = this.listeners.iterator();

               while(listenerIterator.hasNext()) {
                  Object listener = listenerIterator.next();
                  if(listener != null) {
                     Object current = listener;
                     // A target that is neither null nor a Looper matches neither branch and is
                     // skipped without logging.
                     if(target == null) {
                        String tag = TAG;
                        Logger2.error(tag, "handle listener fatal unknown bug");
                     } else if(target instanceof Looper) {
                        Looper looper = (Looper)target;
                        Handler handler = (Handler)handlers.get(looper);
                        if(handler == null) {
                           handler = new Handler(looper);
                        }

                        Map handlerMap = handlers;
                        Object looperKey = looper;
                        Object handlerValue = handler;
                        handlerMap.put(looperKey, handlerValue);
                        Handler poster = handler;
                        Object eventKey = key;
                        EventTask task = new EventTask(this, eventKey, current);
                        poster.post(task);
                     }
                  }
               }
            }

            // Clearing happens only when at least one key existed; with an empty table the
            // listeners are kept for the next flush.
            this.listeners.clear();
         }
      }

   }
}
