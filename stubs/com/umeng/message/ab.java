// Stand-in for the Umeng push SDK's registrar (obfuscated name ab): the device token the push
// service assigned to this install, kept in the app's preferences; "" before registration.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ab {

	private static final String PREFS = "umeng_push_registrar";
	private static final String KEY_TOKEN = "device_token";

	public static String g(Context context) {
		return prefs(context).getString(KEY_TOKEN, "");
	}

	/** Registers the install; a registered install keeps its token. */
	static String register(Context context) {
		String token = g(context);
		if (token.length() == 0) {
			token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
			prefs(context).edit().putString(KEY_TOKEN, token).apply();
		}
		return token;
	}

	static String unregister(Context context) {
		String token = g(context);
		prefs(context).edit().remove(KEY_TOKEN).apply();
		return token;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
