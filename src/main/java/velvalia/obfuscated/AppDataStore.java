/*
 * Keeps one shared store per process that pairs a disk cache under the app cache directory with a
 * private preferences file. It rebuilds the saved user profile from stored JSON and can wipe the
 * login, update, city and search keys in a single edit. getInstance creates the store on first
 * use, and every later caller gets that same object.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

import obtevo.nblibrary.model.DiskCache;
import obtevo.nblibrary.model.UserInfo;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDataStore {
    private static final String TAG = AppDataStore.class.getSimpleName();

    private static AppDataStore instance;

    private DiskCache httpCache;

    private SharedPreferences prefs;

    private boolean initialized = false;


    private AppDataStore(Context context) {
        File cacheDir = new File(context.getCacheDir(), TAG);
        String cacheDirPath = cacheDir.getAbsolutePath();
        try {

            httpCache = new DiskCache(cacheDirPath, 1024, 5 * 1024 * 1024, false, 1);
        } catch (IOException e) {
            // If the cache cannot be opened, httpCache stays null and the store is still built.
            e.printStackTrace();
        }
        prefs = context.getSharedPreferences("ShareData", Context.MODE_PRIVATE);
    }


    /**
     * The lock stops two threads from each creating an instance. The context passed on any call
     * after the first is ignored.
     */
    public synchronized static AppDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new AppDataStore(context);
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored. If the stored text is not valid JSON, it returns an
     * empty UserInfo instead of null.
     */
    public synchronized UserInfo getUserInfo() {
        UserInfo userInfo = null;
        String userJson = prefs.getString("user_info", null);
        if (userJson != null) {
            userInfo = new UserInfo();
            try {
                userInfo.fromJson(new JSONObject(userJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    public void clearUserData() {
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously, and its success flag is dropped.
        editor.remove("user_info")
                .remove("login_account")
                .remove("login_password")
                .remove("logined")
                .remove("is_checked_update")
                .remove("new_apk_path")
                .remove("selected_city")
                .remove("search_history")
                .commit();
    }


}
