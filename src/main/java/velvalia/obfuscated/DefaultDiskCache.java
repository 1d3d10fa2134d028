package velvalia.obfuscated;

import java.io.File;

public class DefaultDiskCache extends BaseDiskCache {

    /**
     * @param cacheDir 实际存储缓存文件的目录
     */
    public DefaultDiskCache(File cacheDir) {
        super(cacheDir);
    }

    /**
     * @param cacheDir          实际存储缓存文件的目录
     * @param reserveCacheDir   如果缓存目录不可用（如存储装置不工作），该目录将被用来存储缓存文件
     * @param fileNameGenerator 文件名生成器
     */
    public DefaultDiskCache(File cacheDir, File reserveCacheDir,
                            CacheFileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
