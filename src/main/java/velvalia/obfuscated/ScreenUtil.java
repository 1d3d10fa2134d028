/*
 * Caches the default display's density, width and height in static fields set by init, plus a
 * local-time base timestamp. The width and height getters treat a zero density as uninitialised
 * and throw, so init must run first. getStatusBarHeight reads the platform dimension directly and
 * needs no init.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ScreenUtil {
    /**
     * 手机密度
     */
    private static float density;

    /**
     * 屏幕宽度
     */
    private static float screenWidth;

    /**
     * 屏幕高度
     */
    private static float screenHeight;

    /**
     * 时间戳基准（1990-01-01 00:00:00）
     */
    public static long baseTimeMillis;

    public static float getScreenWidth() {
        // A density of 0 means init has not stored metrics yet.
        if (density == 0) {
            throw new IllegalStateException(
                    "You should initialize Util in your Application onCreate method!");
        }
        return screenWidth;
    }

    public static float getScreenHeight() {
        if (density == 0) {
            throw new IllegalStateException(
                    "You should initialize Util in your Application onCreate method!");
        }
        return screenHeight;
    }

    /**
     * 在你的Application中初始化该Util，这样的话，即使该Activity非Foreground状态，也能拿到正常的值
     */
    public static void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        GregorianCalendar cal = new GregorianCalendar();
        // Calendar months are zero-based, so 0 is the first month. set keeps the current time's
        // milliseconds, which the next line zeroes. The device's default time zone applies.
        cal.set(1990, 0, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        baseTimeMillis = cal.getTimeInMillis();
    }

    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the dimension is absent, and the height then stays 0.
        if (resourceId > 0) {
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
