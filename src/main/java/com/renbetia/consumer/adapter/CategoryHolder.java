/*
 * Caches the logo and name views of one CategoryAdapter2 row for reuse.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryHolder {

	ImageView logo;
	TextView nameText;
	final CategoryAdapter2 adapter;

	CategoryHolder(CategoryAdapter2 adapter) {
		this.adapter = adapter;
	}
}
