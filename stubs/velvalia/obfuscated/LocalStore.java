// Stand-in for the security SDK's local key-value store (kept outside the app's preferences): an
// in-process map.
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Map;

final class LocalStore {

	private static final Map<String, String> values = new HashMap<String, String>();

	static synchronized String get(String key) {
		return values.get(key);
	}

	static synchronized void put(String key, String value) {
		values.put(key, value);
	}
}
