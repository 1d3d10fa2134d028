/*
 * Maps keys to CacheEntry wrappers, keeping at most 20 after each insert by evicting the least
 * recently touched entries. put inserts a new entry or updates and touches an existing one;
 * refresh touches without changing the value; get reads without touching, so reads never delay
 * eviction.
 */
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ExpiringCache
{
  private Map entries;
  private int capacity = 20;
  private int evictionBatch = 0;
  private CacheListener listener;

  public ExpiringCache()
  {
    this((byte)0);
  }
  @SuppressWarnings("unchecked")
private ExpiringCache(byte unused) {
    this.entries = new HashMap();
    this.listener = null;
  }

public final void put(Object key, Object value) {
	    if (this.entries != null) {
	      CacheEntry cacheEntry = (CacheEntry)this.entries.get(key);
	      if (cacheEntry == null) {
	        cacheEntry = new CacheEntry(this, value);
	        this.entries.put(key, cacheEntry);
	        // E.g. the 21st distinct key makes size 21, so the oldest entry is removed and size
	        // returns to 20. Collections.sort is stable, so entries stamped in the same
	        // millisecond keep their HashMap order.
	        if (this.entries.size() > this.capacity) {
	          // Over capacity: drop the least recently touched entries.
	          ArrayList sortedEntries = new ArrayList(this.entries.entrySet());
	          Collections.sort(sortedEntries, new EntryTimeComparator(this));
	          // With evictionBatch 0, toRemove stays 0, so the first removal makes --toRemove negative and
	          // returns after evicting only the oldest entry. With capacity 20, capacity/10 is 2,
	          // so a positive batch removes that many entries.
	          int toRemove = 0;
	          if (this.evictionBatch > 0) {
	            toRemove = this.evictionBatch;
	            if (this.capacity / 10 <= 0) {
	              toRemove = 1;
	            }
	          }
	          
	          Iterator<Map.Entry> itr = sortedEntries.iterator();
	          while(itr.hasNext()){
	        	  Map.Entry entry =itr.next();
	            this.entries.remove(entry.getKey());
	            if (--toRemove <= 0) {
	              return;
	            }
	          }
	        }
	      } else {
	        // Existing key: value replaced and timestamp renewed, with no eviction check since
	        // size is unchanged.
	        cacheEntry.touch();
	        cacheEntry.value = value;
	      }
	    }
	  }

  public final boolean refresh(Object key) {
    boolean refreshed = false;
    if (this.entries.containsKey(key)) {
      ((CacheEntry)this.entries.get(key)).touch();
      refreshed = true;
    }
    return refreshed;
  }

  /**
   * Returns null both for a missing key and for a key stored with a null value.
   */
  public final Object get(Object key) {
    CacheEntry cacheEntry = (CacheEntry)this.entries.get(key);
    if (cacheEntry == null)
      return null;
    return cacheEntry.value;
  }
}
