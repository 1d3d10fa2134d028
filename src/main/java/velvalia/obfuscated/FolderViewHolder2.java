/*
 * Holds the four views of one folder row, plus the adapter that created it, cached as the row's
 * tag.
 */
package velvalia.obfuscated;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder2 {
    final FolderListAdapter2 adapter;
    ImageView thumbView;
    ImageView checkView;
    TextView nameView;
    TextView countView;

    FolderViewHolder2(FolderListAdapter2 folderListAdapter2) {
        this.adapter = folderListAdapter2;
    }
}
