/*
 * Static wrapper that logs a message at error level under a tag.
 */
package velvalia.obfuscated;

import android.util.Log;

public class Logger3 {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
    
}
