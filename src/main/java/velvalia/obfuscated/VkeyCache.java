/*
 * Holds the last id and key in static fields, both "" until updateCache is called. It also checks
 * whether the stored valid time falls within the past or next 24 hours.
 */
package velvalia.obfuscated;

import android.content.Context;

public final class VkeyCache
{
  private static String cachedId = "";
  private static String cachedKey = "";

  public static String getCachedId()
  {
    return cachedId;
  }

  /**
   * Both fields are replaced together, but without locking, so a concurrent reader could see the
   * new id with the old key.
   */
  public static void updateCache(DeviceInfo2 info)
  {
    cachedId = info.getId();
    cachedKey = info.getKey();
  }

  // true when the stored valid time lies within one day of now
  public static boolean isCheckedToday(Context context)
  {
    try
    {
      // 86400000 ms is 24 hours. The absolute value also accepts times up to a day in the future.
      // With no stored value, getValidTime gives 0, the difference spans decades and the result is
      // false.
      if (Math.abs(System.currentTimeMillis() - VkeyPrefs.getValidTime(context)) < 86400000L)
        return true;
    }
    catch (Throwable throwable)
    {
      ErrorLogger.log(throwable);
    }
    return false;
  }

  public static String getCachedKey()
  {
    return cachedKey;
  }
}
