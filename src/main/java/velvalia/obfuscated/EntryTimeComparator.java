/*
 * Orders map entries whose values are CacheEntry by ascending timestamp, so ExpiringCache sorts
 * the least recently touched entries first for eviction.
 */
package velvalia.obfuscated;

import java.util.Comparator;
import java.util.Map;

final class EntryTimeComparator
  implements Comparator
{
  final ExpiringCache owner;

  EntryTimeComparator(ExpiringCache owner)
  {
    this.owner = owner;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
public final int compare(Object first, Object second)
  {
    return ((CacheEntry)((Map.Entry)first).getValue()).timestamp.compareTo(((CacheEntry)((Map.Entry)second).getValue()).timestamp);
  }
}
