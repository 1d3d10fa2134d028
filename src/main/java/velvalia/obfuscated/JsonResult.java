package velvalia.obfuscated;

import org.json.JSONObject;

/**
 * A result backed by a JSON object.
 */
class JsonResult implements ResultMarker {

    JSONObject json;
    String key;
    String value;

}
