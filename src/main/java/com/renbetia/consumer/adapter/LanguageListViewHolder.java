/*
 * Holds the name text and check mark of one row, so LanguageListAdapter can reuse them from the
 * view tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LanguageListViewHolder {
    final LanguageListAdapter adapter;
    TextView nameView;
    ImageView checkView;
    LanguageListViewHolder(LanguageListAdapter adapter){
        this.adapter = adapter;
    }
}
