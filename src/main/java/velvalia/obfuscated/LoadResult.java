/*
 * Carries a decoded bitmap with its target view and url to LoadResultHandler.
 */
package velvalia.obfuscated;

import android.graphics.Bitmap;
import android.widget.ImageView;

class LoadResult {

    final ImageLoader2 loader;
    Bitmap bitmap;
    ImageView view;
    String url;

    LoadResult(ImageLoader2 loader2) {
        loader = loader2;
    }
}
