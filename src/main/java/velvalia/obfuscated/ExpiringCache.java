package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps keys to timestamped entries and evicts by oldest timestamp once the size exceeds capacity
 * (20).
 */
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
private ExpiringCache(byte paramByte) {
    this.entries = new HashMap();
    this.listener = null;
  }

public final void put(Object key, Object value) {
	    if (this.entries != null) {
	      CacheEntry localCacheEntry = (CacheEntry)this.entries.get(key);
	      if (localCacheEntry == null) {
	        localCacheEntry = new CacheEntry(this, value);
	        this.entries.put(key, localCacheEntry);
	        if (this.entries.size() > this.capacity) {
	          // Over capacity: drop the least recently touched entries.
	          ArrayList localArrayList = new ArrayList(this.entries.entrySet());
	          Collections.sort(localArrayList, new EntryTimeComparator(this));
	          // With evictionBatch 0, k stays 0, so the first removal makes --k negative and
	          // returns after evicting only the oldest entry. With capacity 20, capacity/10 is 2,
	          // so a positive batch removes that many entries.
	          int k = 0;
	          if (this.evictionBatch > 0) {
	            k = this.evictionBatch;
	            if (this.capacity / 10 <= 0) {
	              k = 1;
	            }
	          }
	          
	          Iterator<Map.Entry> itr = localArrayList.iterator();
	          while(itr.hasNext()){
	        	  Map.Entry localEntry =itr.next();
	            this.entries.remove(localEntry.getKey());
	            if (--k <= 0) {
	              return;
	            }
	          }
	        }
	      } else {
	        // An existing key is refreshed and overwritten in place, so the size does not grow and
	        // no eviction runs.
	        localCacheEntry.touch();
	        localCacheEntry.value = value;
	      }
	    }
	  }

  /**
   * Returns false and changes nothing when the key is absent.
   */
  public final boolean refresh(Object key) {
    boolean bool = false;
    if (this.entries.containsKey(key)) {
      ((CacheEntry)this.entries.get(key)).touch();
      bool = true;
    }
    return bool;
  }

  /**
   * Reads do not touch the timestamp; only put and refresh affect eviction order.
   */
  public final Object get(Object key) {
    CacheEntry localCacheEntry = (CacheEntry)this.entries.get(key);
    if (localCacheEntry == null)
      return null;
    return localCacheEntry.value;
  }
}
