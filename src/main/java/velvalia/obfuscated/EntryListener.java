/*
 * Callback that receives one key and its value for each entry.
 */
package velvalia.obfuscated;

public interface EntryListener {
    void onEntry(String key, String value);
}
