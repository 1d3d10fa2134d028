/*
 * Contract for paged result caches: growth check, resume key, list access and clearing.
 */
package velvalia.obfuscated;

import java.util.List;

public abstract interface ResultCache {
	public abstract boolean hasNewData();

	public abstract String getLastRequestId();

	public abstract void clearAll();

	public abstract List getList();

	public abstract void release();
}
