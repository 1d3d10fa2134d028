/*
 * notifyChanged registers the key with a private NotifierAdapter, then flushes that registry's
 * pending events.
 */
package velvalia.obfuscated;

public abstract class CacheNotifier {
   private final ListenerRegistry notifier = new NotifierAdapter(this);

   public final void notifyChanged(final String key) {
      this.notifier.addListener(key);
      this.notifier.flushEvents();
   }
}
