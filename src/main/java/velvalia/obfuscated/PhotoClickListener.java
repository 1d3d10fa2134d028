/*
 * Toggles a photo's membership in the adapter's selection when its cell is tapped, updating the
 * mask and checkmark on that cell directly and then notifying the selection listener.
 */
package velvalia.obfuscated;

import android.view.View;
import android.widget.Toast;

import com.renbetia.consumeriw.R;

class PhotoClickListener
        implements android.view.View.OnClickListener {

    PhotoClickListener(PhotoAdapter photoAdapter) {
        adapter = photoAdapter;
    }

    public void onClick(View view) {
        View imageview = view.findViewById(R.id.imageview_photo);
        String path = imageview.getTag().toString();
        if (adapter.selected.contains(path)) {
            view.findViewById(R.id.mask).setVisibility(View.GONE);
            view.findViewById(R.id.checkmark).setSelected(false);
            adapter.selected.remove(path);
        } else {
            // At the cap the tap is refused with a toast, e.g. with maxSelect 9 a tenth pick
            // changes nothing; deselecting is always allowed.
            if (adapter.selected.size() >= adapter.maxSelect) {
                Toast.makeText(adapter.context, R.string.pp_msg_maxi_capacity, Toast.LENGTH_SHORT).show();
                return;
            }
            adapter.selected.add(path);
            view.findViewById(R.id.mask).setVisibility(View.VISIBLE);
            view.findViewById(R.id.checkmark).setSelected(true);
        }
        if (adapter.selectionListener != null)
            adapter.selectionListener.onSelectionChanged();
    }

    final PhotoAdapter adapter;
}
