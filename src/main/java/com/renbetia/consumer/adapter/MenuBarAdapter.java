/*
 * Shows a horizontal list of menu entries, using each item's toString as its label. Only the entry
 * at selectedPosition shows its bottom line. Rows are reused through a MenuBarViewHolder kept in
 * the view tag.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

public class MenuBarAdapter extends BaseAdapter {
    private Context context;
    private List items = new ArrayList();
    /**
     * Starts at 0, so the first entry is underlined before any selection is made.
     */
    private int selectedPosition = 0;

    public MenuBarAdapter(Context context, List items) {
        this.context = context;
        // The caller's list object is kept, not copied, so changes to it appear at the next
        // refresh. It must not be null, since getCount reads its size.
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuBarViewHolder holder = null;

        if (convertView == null) {
            holder = new MenuBarViewHolder(this);
            convertView = View.inflate(context, R.layout.item_of_selector_menu_bar, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.mTextViewMenuItemName);
            holder.bottomLineView = (TextView) convertView.findViewById(R.id.mTextViewBottomLine);
            convertView.setTag(holder);
        } else {
            holder = (MenuBarViewHolder) convertView.getTag();
        }

        Object res = getItem(position);
        // toString lets items of any type serve as labels; a null item would throw here.
        holder.nameView.setText(res.toString());
        
        // GONE removes the line's space from the row, unlike INVISIBLE.
        if (this.selectedPosition == position) holder.bottomLineView.setVisibility(View.VISIBLE);
        else holder.bottomLineView.setVisibility(View.GONE);

        return convertView;
    }
}
