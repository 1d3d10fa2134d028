/*
 * Feeds a list of Album objects into list rows. Each row shows a cover thumbnail, a name, a photo
 * count, and a check mark that appears only for checked albums. getView inflates a row once and
 * stores its views in a FolderViewHolder2 kept as the row's tag. When the row is reused, getView
 * takes the holder back from the tag instead of looking the views up again. Cover images are
 * requested from ImageLoader2 at one square size set in the constructor.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.List;

public class FolderListAdapter2 extends BaseAdapter {
    Context context;
    List items;
    int imageSize;

    public FolderListAdapter2(Context context, List items) {
        this.items = items;
        this.context = context;
        // Computed once, here, so every row asks ImageLoader2 for the same width and height.
        imageSize = DisplayUtils.dpToPx(context, 90.0F);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder2 holder = null;
        if (convertView == null) {
            holder = new FolderViewHolder2(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.pp_item_floder_layout, null);
            holder.thumbView = (ImageView) convertView
                    .findViewById(R.id.imageview_floder_img);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.textview_floder_name);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.textview_photo_num);
            holder.checkView = (ImageView) convertView
                    .findViewById(R.id.imageview_floder_select);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder2) convertView.getTag();
        }

        // A reused row still shows the previous album's check mark and image, so both are reset
        // before the current album is applied.
        holder.checkView.setVisibility(View.GONE);
        holder.thumbView.setImageResource(R.drawable.ic_photo_loading);

        Album item = (Album) items.get(position);

        if (item.isChecked())
            holder.checkView.setVisibility(View.VISIBLE);

        holder.nameView.setText(item.getName());
        holder.countView.setText(item.getPhotos().size() + "张");

        // The first photo is the cover, so each album needs at least one photo; get(0) on an empty
        // list throws.
        Photo2 coverPhoto2 = (Photo2) item.getPhotos().get(0);

        ImageLoader2.getInstance().display(coverPhoto2.getPath(),
                holder.thumbView, imageSize, imageSize);

        return convertView;
    }
}
