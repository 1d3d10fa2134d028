package velvalia.obfuscated;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Size and removal of the app's cache directories (internal and, when present, external).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        for (File child : file.listFiles()) size += sizeOf(child);
        return size;
    }

    // Empties the directory but keeps the directory itself.
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        for (File child : dir.listFiles()) {
            delete(child);
            child.delete();
        }
    }
}
