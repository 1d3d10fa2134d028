/*
 * Holds one TextView together with the CategoryGridAdapter that created this holder.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class TextHolder {
    TextView textView;

    final CategoryGridAdapter owner;

    TextHolder(CategoryGridAdapter owner) {
        this.owner = owner;
    }
}
