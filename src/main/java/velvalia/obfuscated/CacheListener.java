/*
 * Empty marker interface; ExpiringCache holds one, set to null.
 */
package velvalia.obfuscated;

public abstract interface CacheListener
{
}
