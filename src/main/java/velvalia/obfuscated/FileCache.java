package velvalia.obfuscated;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** 文件缓存 */
public interface FileCache {
    /**
     * 返回与filePath相对应的缓存文件
     *
     * @param filePath
     * @return 文件路径为filePath的缓存文件
     */
    File getFile(String filePath);

    /**
     * 将filePath对应的文件存储到现在的缓存文件中
     *
     * @param filePath 待存储的文件路径
     * @param is       输入流
     * @param listener copying进度监听器
     * @return 如果已成功完成，则为true；否则为false
     * @throws IOException
     */
    boolean putStream(String filePath, InputStream is, CopyProgressListener listener)
            throws IOException;

    /**
     * 将图片内容保存在磁盘中，并以filePath命名
     *
     * @param filePath
     * @param bitmap
     * @return 如果已成功完成，则为true；否则为false
     * @throws IOException 当文件路径filePath非法时
     */
    boolean putBitmap(String filePath, Bitmap bitmap) throws IOException;

    /**
     * 清空磁盘中的缓存文件
     */
    void clear();
}
