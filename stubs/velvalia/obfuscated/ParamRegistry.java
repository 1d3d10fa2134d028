// Stand-in for the speech kit's parameter registry (part of the second speech engine's transport
// code): the value kept under a key, or the given default when none is kept.
package velvalia.obfuscated;

import java.util.HashMap;
import java.util.Map;

class ParamRegistry {

	private static final Map<String, Object> values = new HashMap<String, Object>();

	static synchronized Object getValue(String key, Object defaultValue) {
		return values.containsKey(key) ? values.get(key) : defaultValue;
	}
}
