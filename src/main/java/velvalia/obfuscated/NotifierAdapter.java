package velvalia.obfuscated;

/**
 * Concrete ListenerRegistry owned by a CacheNotifier; its processEvent override has an empty body.
 */
final class NotifierAdapter extends ListenerRegistry {
   final CacheNotifier owner;

   NotifierAdapter(final CacheNotifier owner) {
      super();
      this.owner = owner;
   }

   @Override
   protected final void processEvent() {
   }
}
