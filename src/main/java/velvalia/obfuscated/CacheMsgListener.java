/*
 * Empty listener type held by CacheMsgInfoDao and set through setListener.
 */
package velvalia.obfuscated;

public interface CacheMsgListener {
}
