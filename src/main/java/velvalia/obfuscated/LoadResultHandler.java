/*
 * Applies loaded bitmaps to their views on the thread of the Looper it was created on.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

class LoadResultHandler extends Handler {
    final ImageLoader2 loader;

    LoadResultHandler(ImageLoader2 imageloader) {
        super();
        loader = imageloader;
    }

    public void handleMessage(Message msg) {
        LoadResult result = (LoadResult) msg.obj;
        String url = result.url;
        ImageView imageview = result.view;
        Bitmap bmp = result.bitmap;
        if (imageview != null && bmp != null && !TextUtils.isEmpty(url))
            if (url.equals(imageview.getTag().toString()))
                imageview.setImageBitmap(bmp);
    }
}
