/*
 * Routes messages to android.util.Log by a numeric level that matches the Log priority constants,
 * behind a single enabled switch. Public helpers fix the level, and the device variants also fix
 * the tag to SDK_DEVICE.
 */
package velvalia.obfuscated;

import android.util.Log;

public class Logger4 {
    /**
     * Starts true and nothing in this class changes it.
     */
    private static boolean enabled = true;

    private static void logLeveled(int level, String tag, String msg) {
        if (enabled) {
            // A null message is not passed to Log; an error saying so is logged under the same tag
            // instead.
            if (msg == null) {
                Log.e(tag, "log msg is null.");
                return;
            }
            switch (level) {
                case Log.DEBUG /*3*/:
                    Log.d(tag, msg);
                    break;
                case Log.INFO /*4*/:
                    Log.i(tag, msg);
                    break;
                case Log.WARN /*5*/:
                    Log.w(tag, msg);
                    break;
                case Log.ERROR /*6*/:
                    Log.e(tag, msg);
                    break;
                case Log.VERBOSE /*2*/:
                    Log.v(tag, msg);
                    break;
                // Any level outside 2..6 is logged at debug.
                default:
                    Log.d(tag, msg);
                    break;
            }
        }
    }

    /**
     * Same as debug with the tag fixed to SDK_DEVICE.
     */
    public static void debugDevice(String msg) {
        debug("SDK_DEVICE", msg);
    }

    public static void verbose(String tag, String msg) {
        logLeveled(2, tag, msg);
    }

    public static void infoDevice(String msg) {
        info("SDK_DEVICE", msg);
    }

    public static void debug(String tag, String msg) {
        logLeveled(3, tag, msg);
    }

    public static void errorDevice(String msg) {
        error("SDK_DEVICE", msg);
    }

    public static void info(String tag, String msg) {
        logLeveled(4, tag, msg);
    }

    public static void warn(String tag, String msg) {
        logLeveled(5, tag, msg);
    }

    public static void error(String tag, String msg) {
        logLeveled(6, tag, msg);
    }
}
