/*
 * Caches the keyword TextView of one HotKeyAdapter row, stored as the row's tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class HotKeyViewHolder {
    TextView keywordView;

    final HotKeyAdapter owner;

    HotKeyViewHolder(HotKeyAdapter owner) {
        this.owner = owner;
    }
}
