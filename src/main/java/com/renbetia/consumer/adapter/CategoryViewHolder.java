/*
 * Holds the name TextView of one CategoryAdapter cell and its owning adapter.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class CategoryViewHolder {
    TextView nameView;

    final CategoryAdapter owner;

    CategoryViewHolder(CategoryAdapter owner) {
        this.owner = owner;
    }
}
