/*
 * Static helpers that read screen size and density from the context's display metrics, format
 * resource strings, and pick a location for a temporary image file.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Date;

public class DisplayUtils {

    /**
     * 获取屏幕宽度
     */
    public static final int getScreenWidth(Context context){
       return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static final int getScreenHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 创建临时文件
     * @return 文件对象
     */
    public static File createTempImageFile(Context context) {
        File dir = null;
        // 首先检查SDCard是否存在
        boolean hasSDcard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // Falls back to the app cache directory when external storage is not mounted; the File is
        // only named here, not created on disk.
        if (hasSDcard)
            dir = Environment.getExternalStorageDirectory();
        else
            dir = context.getCacheDir();
        //生成以当前时间命名的文件名
        String timestamp = String.valueOf(new Date().getTime());
        // Named by the current epoch milliseconds, so two calls in the same millisecond give the
        // same file.
        return new File(dir, timestamp + ".jpg");
    }


    /**
     * dp转化为pixel
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest, e.g. 1.5 dp at density 3 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }


    /**
     * 获取字符串
     */
    public static String getString2(Context context, int resId, Object... params){
        String pattern = context.getResources().getString(resId);
        // Returns null, not an empty string, when the resource text is empty.
        if(TextUtils.isEmpty(pattern)) return null;
        return String.format(pattern, params);

    }

    /**
     * SD卡是否可用
     * @return True if SD card is mounted, or false otherwise.
     */
    public static boolean isExternalStorageMounted(){
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
