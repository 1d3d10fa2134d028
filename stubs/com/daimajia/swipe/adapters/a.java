// Stand-in for the AndroidSwipeLayout library's BaseSwipeAdapter (obfuscated name `adapters.a`): a
// list adapter whose rows are made once by a(position, parent) and filled by a(position, view).
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class a extends BaseAdapter {
    /** Id of the SwipeLayout inside a row. */
    public abstract int a(int position);

    /** Creates a new row view. */
    public abstract View a(int position, ViewGroup parent);

    /** Fills a row view with the data at position. */
    public abstract void a(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = a(position, parent);
        }
        a(position, convertView);
        return convertView;
    }
}
