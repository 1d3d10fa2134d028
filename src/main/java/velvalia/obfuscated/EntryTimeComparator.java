package velvalia.obfuscated;

import java.util.Comparator;
import java.util.Map;

final class EntryTimeComparator
  implements Comparator
{
  final ExpiringCache owner;

  EntryTimeComparator(ExpiringCache paramExpiringCache)
  {
    this.owner = paramExpiringCache;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
public final int compare(Object paramObject1, Object paramObject2)
  {
    paramObject1 = (Map.Entry)paramObject1;
    return ((CacheEntry)((Map.Entry)paramObject1).getValue()).timestamp.compareTo(((CacheEntry)((Map.Entry)paramObject2).getValue()).timestamp);
  }
}
