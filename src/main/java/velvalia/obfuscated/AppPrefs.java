/*
 * Keeps app-wide state in the private SharedPreferences file "ShareData": the logged-in user as a
 * JSON string, a login flag, and the last location fix. Callers get the single shared instance
 * through getInstance, which builds the preferences handle and a DiskCache under the app cache
 * directory. Location is written as "time_lat_lng" and parsed back by getGeo, which falls back to
 * a fixed coordinate. The two clear methods remove overlapping sets of keys.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import obtevo.nblibrary.model.DiskCache;
import obtevo.nblibrary.model.UserInfo;

/**
 * 数据缓存类
 */
public class AppPrefs {

	private static final String TAG = AppPrefs.class.getSimpleName();

	private static AppPrefs instance;

	private SharedPreferences prefs;

	private boolean ready = false;

	private DiskCache cache;

	private AppPrefs(Context context) {
		// The cache folder is named after this class, inside the app's cache directory.
		String cacheDir = new File(context.getCacheDir(), TAG)
				.getAbsolutePath();

		try {
			// If DiskCache cannot be opened, the IOException is only printed and cache stays null
			// while prefs is still set up.
			cache = new DiskCache(cacheDir, 1 * 1024, 5 * 1024 * 1024, false, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		prefs = context.getSharedPreferences("ShareData", Context.MODE_PRIVATE);
	}

	/**
	 * 获取AppPrefs对象实例
	 * 
	 * @param context
	 *            上下文
	 * @return AppPrefs对象实例
	 */
	public synchronized static AppPrefs getInstance(Context context) {
		// Only the first caller's context is used; later contexts are ignored once the instance
		// exists.
		if (instance == null) {
			instance = new AppPrefs(context);
		}
		return instance;
	}

	/**
	 * 从数据中获取用户信息
	 * 
	 * @return 用户信息
	 */
	public synchronized UserInfo getUserInfo() {
		String jsonStr = prefs.getString("user_info", null);
		Log.i(AppPrefs.class.getSimpleName(), "user_info--getUserInfo : "
				+ jsonStr);
		UserInfo userInfo;
		// A user that was never saved, or was removed by a clear method, reads back as null.
		if (jsonStr == null) {
			return null;
		}
		userInfo = new UserInfo();
		try {
			// A malformed stored string still returns a UserInfo object, left with whatever
			// fromJson filled before the exception.
			userInfo.fromJson(new JSONObject(jsonStr));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userInfo;
	}

	/**
	 * 将用户信息存储到数据中
	 * 
	 * @param user
	 *            用户信息
	 */
	public synchronized void setUserInfo(UserInfo user) {
		// A null user is ignored, so it cannot be used to erase the stored user; use
		// clearLoginInfo instead.
		if (user != null)
			prefs.edit().putString("user_info", user.toString()).commit();
	}

	/**
	 * 设置登录状态
	 * 
	 * @param isLogined
	 *            登录状态,ture表示已登录,false表示未登录
	 */
	public synchronized void setLogined(boolean isLogined) {
		prefs.edit().putBoolean("logined", isLogined).commit();
	}

	/**
	 * 保存定位结果, as "time_lat_lng" for getGeo
	 */
	public synchronized void setGeo(LatLng point) {
		prefs.edit().putString("geo", System.currentTimeMillis() + "_" + point.latitude + "_" + point.longitude).commit();
	}

	public synchronized LatLng getGeo() {
		LatLng point = null;
		String geo = prefs.getString("geo", "");
		if (!TextUtils.isEmpty(geo)) {
			// For a stored "123_31.2_121.5", split gives ["123", "31.2", "121.5"], so index 1 is
			// latitude and index 2 is longitude; the time part is not read.
			String[] aa = geo.split("_");
			if (!TextUtils.isEmpty(aa[1]) && !TextUtils.isEmpty(aa[2])) {
				point = new LatLng(Double.valueOf(aa[1]),
						Double.valueOf(String.valueOf(aa[2])));
			} else {
				point = new LatLng(
						Double.valueOf("39.989914"),
						Double.valueOf("116.47919"));
			}
		} else {
			point = new LatLng(Double.valueOf("39.989914"),
					Double.valueOf("116.47919"));
		}

		return point;
	}

	/**
	 * 清除登录信息，包括账号、密码和用户信息
	 */
	public void clearLoginInfo() {
		prefs.edit().remove("user_info").remove("login_account")
				.remove("login_password").remove("logined").commit();

	}

	/**
	 * 清除Session值
	 */
	public void clearAllSession() {
		// Removes the same keys as clearLoginInfo plus the update, apk path and city keys; "geo"
		// is kept.
		prefs.edit().remove("user_info").remove("login_account")
				.remove("login_password").remove("logined")
				.remove("is_checked_update").remove("new_apk_path")
				.remove("selected_city").commit();
	}

}
