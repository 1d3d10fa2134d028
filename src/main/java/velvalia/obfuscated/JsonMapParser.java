/*
 * Turns a flat JSON object into a HashMap from key to string value. Input that is not a valid JSON
 * object gives null.
 */
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapParser
{
  public static Map parseJsonToMap(String text)
  {
    HashMap map;
    try
    {
      JSONObject json = new JSONObject(text);
      Iterator keys = json.keys();
      map = new HashMap();
      while (keys.hasNext())
      {
        String key = (String)keys.next();
        // Each value is cast to String, so a number, boolean or nested object throws
        // ClassCastException. That exception is not a JSONException, so it is not caught here.
        map.put(key, (String)json.get(key));
      }
    }
    catch (JSONException exception)
    {
      map = null;
    }
    return map;
  }
}
