/*
 * Holds a cached value with the wall-clock time it was created or last touched, which
 * ExpiringCache uses to order evictions.
 */
package velvalia.obfuscated;

public final class CacheEntry
{
  public Object value;
  public Long timestamp;
  final ExpiringCache owner;

  public CacheEntry(ExpiringCache expiringCache, Object value)
  {
    this.owner = expiringCache;
    this.value = value;
    touch();
  }

  public final void touch()
  {
    this.timestamp = Long.valueOf(System.currentTimeMillis());
  }
}
