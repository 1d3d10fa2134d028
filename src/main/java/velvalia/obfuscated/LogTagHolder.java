/*
 * Derives a private log tag for the class through Logger2.getTag.
 */
package velvalia.obfuscated;

public class LogTagHolder
{
  private static final String TAG = Logger2.getTag(LogTagHolder.class);
}
