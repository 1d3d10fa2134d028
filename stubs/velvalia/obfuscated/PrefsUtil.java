// Stand-in for the security SDK's preferences helper: reads one string from the named preferences.
package velvalia.obfuscated;

import android.content.Context;

final class PrefsUtil {

	static String getString(Context context, String name, String key, String defaultValue) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue);
	}
}
