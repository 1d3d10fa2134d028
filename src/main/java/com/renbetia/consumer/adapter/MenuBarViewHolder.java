/*
 * Holds a menu entry's label and bottom line views, so MenuBarAdapter can reuse them from the view
 * tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class MenuBarViewHolder {
    final MenuBarAdapter adapter;
    TextView nameView;
    TextView bottomLineView;

    MenuBarViewHolder(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }
}
