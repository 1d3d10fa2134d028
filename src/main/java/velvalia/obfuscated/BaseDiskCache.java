/*
 * Stores streams and bitmaps as files in cacheDir, named by a CacheFileNameGenerator applied to
 * the caller's path, or in reserveCacheDir when cacheDir is missing and cannot be created. Both
 * put methods write to a sibling .tmp file and rename it onto the final name only after the write
 * reports success, deleting it otherwise. A failed write therefore leaves no partial file under
 * the cache name.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDiskCache implements FileCache {
    /**
     * 默认的输出压缩格式
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * 实际的缓存目录
     */
    protected final File cacheDir;
    /**
     * 储备缓存目录,用于实际目录为null或不可用时
     */
    protected final File reserveCacheDir;
    /**
     * 文件名生成器
     */
    protected final CacheFileNameGenerator fileNameGenerator;
    /**
     * 缓冲区的大小，默认32Kb
     */
    protected int bufferSize = 32 * 1024;
    /**
     * 压缩的格式
     */
    protected Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    /**
     * 压缩的质量
     */
    protected int compressQuality = 100;

    /**
     * @param cacheDir 实际存储缓存文件的目录
     */
    public BaseDiskCache(File cacheDir) {
        // Without a reserve directory, getCacheFile has no fallback and keeps cacheDir even when
        // it cannot be created.
        this(cacheDir, null);
    }

    /**
     * @param cacheDir        实际存储缓存文件的目录
     * @param reserveCacheDir 如果缓存目录不可用（如存储装置不工作），该目录将被用来存储缓存文件
     */
    public BaseDiskCache(File cacheDir, File reserveCacheDir) {
        this(cacheDir, reserveCacheDir, DiskCacheDefaults.createFileNameGenerator());
    }

    /**
     * @param cacheDir          实际存储缓存文件的目录
     * @param reserveCacheDir   如果缓存目录不可用（如存储装置不工作），该目录将被用来存储缓存文件
     * @param fileNameGenerator 文件名生成器
     */
    public BaseDiskCache(File cacheDir, File reserveCacheDir,
                         CacheFileNameGenerator fileNameGenerator) {
        // Both checks run before any field is assigned, so a built cache always has a non-null
        // cacheDir and generator, while reserveCacheDir may stay null.
        if (cacheDir == null) {
            throw new IllegalArgumentException(
                    "cacheDir argument must be not null");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException(
                    "fileNameGenerator argument must be not null");
        }

        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getFile(String filePath) {
        // Only resolves the path, and the file may not exist yet. The call can create cacheDir or
        // reserveCacheDir as a side effect.
        return getCacheFile(filePath);
    }

    @Override
    public void clear() {
        // Deletes only direct entries of cacheDir, not of reserveCacheDir. listFiles gives null if
        // cacheDir is not a readable directory, and File.delete fails on non-empty subdirectories.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    @Override
    public boolean putStream(String filePath, InputStream is, CopyProgressListener listener)
            throws IOException {
        File file = getCacheFile(filePath);
        // Bytes go to the .tmp sibling first, e.g. cache/abc is written as cache/abc.tmp, so the
        // final name never holds a half-written file.
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        boolean loadedSuccessfully = false;
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(tmpFile), bufferSize);
            try {
                loadedSuccessfully = StreamUtils.copyStream(is,
                        bos, listener, bufferSize);
            } finally {
                StreamUtils.closeSilently(bos);
            }
        } finally {
            // A failed rename turns the result into false. An exception while opening or copying
            // also leaves the flag false, so the temp file is deleted before the exception
            // propagates.
            if (loadedSuccessfully && !tmpFile.renameTo(file)) {
                loadedSuccessfully = false;
            }
            if (!loadedSuccessfully) {
                tmpFile.delete();
            }
        }
        return loadedSuccessfully;
    }

    @Override
    public boolean putBitmap(String filePath, Bitmap bitmap)
            throws FileNotFoundException {
        File file = getCacheFile(filePath);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        // Opened outside the try, so a FileNotFoundException escapes before there is anything to
        // clean up.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tmpFile),
                bufferSize);
        boolean savedSuccessfully = false;
        try {
            savedSuccessfully = bitmap.compress(compressFormat, compressQuality,
                    bos);
        } finally {
            StreamUtils.closeSilently(bos);
            if (savedSuccessfully && !tmpFile.renameTo(file)) {
                savedSuccessfully = false;
            }
            if (!savedSuccessfully) {
                tmpFile.delete();
            }
        }
        // Reached only when no exception was thrown. The bitmap is recycled even if saving failed,
        // so callers must not draw it afterwards.
        bitmap.recycle();
        return savedSuccessfully;
    }

    /**
     * 返回缓存的图片文件
     *
     * @param filePath
     * @return 给定filePath的缓存文件
     */
    protected File getCacheFile(String filePath) {
        String fileName = fileNameGenerator.generate(filePath);
        File dir = cacheDir;
        // Tests exists, not isDirectory. If neither directory is usable, the path still points
        // into cacheDir, and a later FileOutputStream on it throws.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null
                    && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, fileName);
    }

}
