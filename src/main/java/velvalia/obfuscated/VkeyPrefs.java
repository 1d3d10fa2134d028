/*
 * Reads and writes encrypted settings in the "vkeyid_settings" preferences: an app list, its
 * version, a log switch and a valid time. Each value is stored encrypted with CipherUtil's key and
 * decrypted on read. Any failure is swallowed: saves are silently skipped, and reads fall back to
 * "", 0 or true. The save methods and app-list getters lock the class, but the log-switch and
 * valid-time readers do not.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

public final class VkeyPrefs
{
  /**
   * commit writes synchronously. If encryption or the write throws, the previous value is kept.
   */
  public static synchronized void saveAppList(Context context, String appList)
  {
    try
    {
      SharedPreferences.Editor editor = context.getSharedPreferences("vkeyid_settings", 0).edit();
      if (editor != null)
      {
        editor.putString("vkey_applist", CipherUtil.encrypt(CipherUtil.getKey(), appList));
        editor.commit();
      }
    }
    catch (Throwable throwable)
    {
    }
  }

  /**
   * Logging defaults to on when the switch is absent, empty or cannot be decrypted. Only a
   * decrypted value that is present decides, and then only "1" means on, so "0" or "true" turn it
   * off.
   */
  public static boolean isLogEnabled(Context context)
  {
    boolean enabled = true;
    try
    {
      String stored = PrefsUtil.getString(context, "vkeyid_settings", "log_switch", "");
      if (!StringUtils2.isEmpty(stored))
      {
        String value = CipherUtil.decrypt(CipherUtil.getKey(), stored);
        if (!StringUtils2.isEmpty(value))
          enabled = value.equals("1");
      }
    }
    catch (Throwable throwable)
    {
    }
    return enabled;
  }

  /**
   * Gives 0 when the value is absent, cannot be decrypted or is not a valid long. The caller
   * compares it with currentTimeMillis, so it is treated as epoch milliseconds.
   */
  public static long getValidTime(Context context)
  {
    long validTime = 0L;
    try
    {
      String stored = context.getSharedPreferences("vkeyid_settings", 0).getString("vkey_valid", "");
      if (!StringUtils2.isEmpty(stored))
      {
        String value = CipherUtil.decrypt(CipherUtil.getKey(), stored);
        if (!StringUtils2.isEmpty(value))
          validTime = Long.parseLong(value);
      }
    }
    catch (Throwable throwable)
    {
    }
    return validTime;
  }

  public static synchronized void saveAppListVersion(Context context, String version)
  {
    try
    {
      SharedPreferences.Editor editor = context.getSharedPreferences("vkeyid_settings", 0).edit();
      if (editor != null)
      {
        editor.putString("vkey_applist_version", CipherUtil.encrypt(CipherUtil.getKey(), version));
        editor.commit();
      }
    }
    catch (Throwable throwable)
    {
    }
  }

  /**
   * Gives "" for a missing value, an empty decryption or any exception, so callers cannot tell an
   * empty list from a failure.
   */
  public static synchronized String getAppList(Context context)
  {
    String appList;
    try
    {
      String stored = context.getSharedPreferences("vkeyid_settings", 0).getString("vkey_applist", "");
      if (StringUtils2.isEmpty(stored))
        appList = "";
      else
      {
        appList = CipherUtil.decrypt(CipherUtil.getKey(), stored);
        if (StringUtils2.isEmpty(appList))
          appList = "";
      }
    }
    catch (Throwable throwable)
    {
      appList = "";
    }
    return appList;
  }

  /**
   * Follows the same "" fallback rules as getAppList, applied to the version key.
   */
  public static synchronized String getAppListVersion(Context context)
  {
    String version;
    try
    {
      String stored = context.getSharedPreferences("vkeyid_settings", 0).getString("vkey_applist_version", "");
      if (StringUtils2.isEmpty(stored))
        version = "";
      else
      {
        version = CipherUtil.decrypt(CipherUtil.getKey(), stored);
        if (StringUtils2.isEmpty(version))
          version = "";
      }
    }
    catch (Throwable throwable)
    {
      version = "";
    }
    return version;
  }
}
