/*
 * View holder caching the thumbnail, checkmark, mask and wrapper views of one photo cell for
 * reuse.
 */
package velvalia.obfuscated;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class PhotoViewHolder2 {
    final PhotoAdapter adapter;
    ImageView thumb;
    ImageView checkmark;
    FrameLayout wrapLayout;
    View mask;

    PhotoViewHolder2(PhotoAdapter photoAdapter) {
        adapter = photoAdapter;
    }
}
