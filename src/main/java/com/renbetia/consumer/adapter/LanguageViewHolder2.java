/*
 * Holds the name text and check mark of one row, so LanguageAdapter2 can reuse them from the view
 * tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LanguageViewHolder2 {
    final LanguageAdapter2 adapter;
    TextView nameView;
    ImageView checkView;
    LanguageViewHolder2(LanguageAdapter2 adapter) {
        this.adapter = adapter;
    }
}
