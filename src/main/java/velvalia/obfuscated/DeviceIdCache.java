/*
 * Caches a device id in encrypted form and reads it back. It first tries a JSON entry in the local
 * store, then falls back to an older encrypted JSON value in shared preferences. All public
 * methods lock the class, so reads and writes do not interleave. Every failure is swallowed and
 * shows up as a null or empty result.
 */
package velvalia.obfuscated;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class DeviceIdCache
{
  public static synchronized String getCachedDeviceId()
  {
    String stored = readStoredDeviceId();
    String deviceId = null;
    if (!StringUtils2.isEmpty(stored))
    {
      // stored value has the form "<id>`<suffix>"
      String[] parts = stored.split("`");
      // String.split drops trailing empty strings, so a stored "abc`" gives one part and no id,
      // while "abc`x" gives "abc".
      if ((parts != null) && (parts.length >= 2))
        deviceId = parts[0];
    }
    return deviceId;
  }

  /**
   * The local-store entry takes priority, and the preferences value is read only when the cached
   * id is null or empty.
   */
  public static synchronized String getDeviceId(Context context)
  {
    String deviceId = getCachedDeviceId();
    if (StringUtils2.isEmpty(deviceId))
      deviceId = readDeviceIdFromPrefs(context);
    return deviceId;
  }

  /**
   * Writes only when the id is non-empty and differs from the cached one, so saving the same id
   * again does nothing. If encryption or storing throws, the old entry stays and no error is
   * reported.
   */
  public static synchronized void saveDeviceInfo(DeviceInfo2 info)
  {
    if ((!StringUtils2.isEmpty(info.getId())) && (!info.getId().equals(getCachedDeviceId())))
    {
      String value = info.getId() + "`" + info.getSuffix();
      if (value != null)
      {
        try
        {
          String encrypted = CipherUtil.encrypt(CipherUtil.getKey(), value);
          JSONObject json = new JSONObject();
          json.put("device", encrypted);
          LocalStore.put("deviceid_v2", json.toString());
        }
        catch (Exception exception)
        {
        }
      }
    }
  }

  /**
   * Any failure, such as a missing entry, malformed JSON, no "device" key or a decryption error,
   * gives null.
   */
  private static String readStoredDeviceId()
  {
    String stored = LocalStore.get("deviceid_v2");
    String decrypted = null;
    try
    {
      String encrypted = new JSONObject(stored).getString("device");
      decrypted = CipherUtil.decrypt(CipherUtil.getKey(), encrypted);
    }
    catch (Exception exception)
    {
    }
    return decrypted;
  }

  /**
   * Gives null when nothing is stored or the decrypted text is empty. It gives the "deviceId"
   * value, or null if that key is absent, when the text parses as a map. It gives "" when parsing
   * fails or anything throws.
   */
  public static synchronized String readDeviceIdFromPrefs(Context context)
  {
    try
    {
      String stored = PrefsUtil.getString(context, "profiles", "deviceid", "");
      String decrypted;
      if (StringUtils2.isEmpty(stored))
        decrypted = null;
      else
        decrypted = CipherUtil.decrypt(CipherUtil.getKey(), stored);
      if (StringUtils2.isEmpty(decrypted))
        return null;
      new JsonMapParser();
      Map map = JsonMapParser.parseJsonToMap(decrypted);
      if (map != null)
        return (String)map.get("deviceId");
    }
    catch (Throwable throwable)
    {
    }
    return "";
  }
}
