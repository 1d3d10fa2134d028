/*
 * Runnable that ListenerRegistry.flushEvents posts to a Looper's Handler. It runs the registry's
 * processEvent on that looper's thread, then logs the key and listener it was created for.
 */
package velvalia.obfuscated;

final class EventTask implements Runnable {
   final Object key;
   final Object listener;
   final ListenerRegistry owner;

   EventTask(final ListenerRegistry owner, final Object key, final Object listener) {
      this.owner = owner;
      this.key = key;
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.owner.processEvent();
      String tag = ListenerRegistry.TAG;
      String message = "processEvent " + this.key + " , " + this.listener;
      Logger2.debug(tag, message);
   }
}
