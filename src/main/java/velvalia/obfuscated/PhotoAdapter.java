/*
 * Grid adapter that shows photos as square thumbnails, three per row, optionally preceded by a
 * camera cell at position 0 that shifts every photo index up by one. In mode 1 it allows
 * multi-select: setMode creates the selected path list and a PhotoClickListener that toggles
 * entries up to maxSelect, and getView draws the checkmark and mask from that list. Thumbnails
 * come from the ImageLoader2 singleton at itemSize pixels.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    private List photos;
    Context context;
    private boolean showCamera = false;
    /**
     * Mode 1 turns on selection; any other value hides the checkmark.
     */
    private int mode = 0;
    int maxSelect = 9;
    SelectionListener2 selectionListener;
    /**
     * File paths of the chosen photos; stays null until setMode(1).
     */
    List selected;
    private View.OnClickListener clickListener;
    private int itemSize;

    public PhotoAdapter(Context context, List photos) {
        this.photos = photos;
        this.context = context;
        // Screen width minus 4 dp, split in three, e.g. 1080 px at density 3 gives (1080 - 12) / 3
        // = 356.
        itemSize = (DisplayUtils.getScreenWidth(this.context) - DisplayUtils.dpToPx(this.context, 4F)) / 3;
    }

    private void initSelection() {
        selected = new ArrayList();
        clickListener = new PhotoClickListener(this);
    }

    public Photo2 getPhoto(int position) {
        // With the camera cell, position 0 has no photo and position p maps to photos[p - 1].
        return showCamera ? position == 0 ? null : (Photo2) photos.get(position - 1) : (Photo2) photos.get(position);
    }

    public void setSelectionListener(SelectionListener2 selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public List getSelected() {
        return selected;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Each call with 1 starts an empty selection, dropping any earlier one.
        if (this.mode == 1)
            initSelection();
    }

    public int getCount() {
        return showCamera ? photos.size() + 1 : photos.size();
    }

    public Object getItem(int position) {
        return getPhoto(position);
    }

    public long getItemId(int position) {
        // With the camera cell the position is the id; otherwise it is the photo's own id.
        return showCamera ? position : ((Photo2) photos.get(position)).getId();
    }

    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        // Type 0 is the camera cell and type 1 a photo, so a recycled view passed in for a photo
        // cell carries a view holder.
        return position == 0 && showCamera ? 0 : 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) == 0) {
            // The camera cell is inflated anew on each call and never reuses convertView.
            view = LayoutInflater.from(context).inflate(R.layout.pp_item_camera_layout, null);
            view.setTag(null);
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            return view;
        }
        View photoView;
        PhotoViewHolder2 viewHolder;
        if (convertView == null) {
            viewHolder = new PhotoViewHolder2(this);
            photoView = LayoutInflater.from(context).inflate(R.layout.pp_item_photo_layout, null);
            viewHolder.thumb = (ImageView) photoView.findViewById(R.id.imageview_photo);
            viewHolder.checkmark = (ImageView) photoView.findViewById(R.id.checkmark);
            viewHolder.mask = photoView.findViewById(R.id.mask);
            viewHolder.wrapLayout = (FrameLayout) photoView.findViewById(R.id.wrap_layout);
            photoView.setTag(viewHolder);
        } else {
            photoView = convertView;
            viewHolder = (PhotoViewHolder2) convertView.getTag();
        }
        // Reset to the loading drawable first so a recycled cell does not show its previous photo
        // while the new one loads.
        viewHolder.thumb.setImageResource(R.drawable.ic_photo_loading);
        Photo2 photo = getPhoto(position);
        if (mode == 1) {
            viewHolder.wrapLayout.setOnClickListener(clickListener);
            // PhotoClickListener reads the path back from this tag to know which photo was tapped.
            viewHolder.thumb.setTag(photo.getPath());
            viewHolder.checkmark.setVisibility(View.VISIBLE);
            if (selected != null && selected.contains(photo.getPath())) {
                viewHolder.checkmark.setSelected(true);
                viewHolder.mask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkmark.setSelected(false);
                viewHolder.mask.setVisibility(View.GONE);
            }
        } else {
            viewHolder.checkmark.setVisibility(View.GONE);
        }
        ImageLoader2.getInstance().display(photo.getPath(), viewHolder.thumb, itemSize, itemSize);
        return photoView;
    }
}
