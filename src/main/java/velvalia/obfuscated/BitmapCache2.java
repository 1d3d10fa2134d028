/*
 * LRU bitmap cache that weighs each entry by its pixel byte count.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapCache2 extends LruCache {
    final ImageLoader2 loader;

    BitmapCache2(ImageLoader2 imageloader, int maxSize) {
        super(maxSize);
        loader = imageloader;
    }

    /**
     * Row bytes times height, e.g. a 200x200 ARGB_8888 bitmap is 800 x 200 = 160000 bytes; null
     * counts as zero.
     */
    protected int byteSize(String url, Bitmap bitmap) {
        int size = 0;
        if (bitmap != null)
            size = bitmap.getRowBytes() * bitmap.getHeight();
        return size;
    }

    protected int sizeOf(Object key, Object bmp) {
        return byteSize((String) key, (Bitmap) bmp);
    }
}
