/*
 * Caches the avatar and name views of one contact row, stored as its tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactHolder {

	final ContactExpandableAdapter adapter;

	ContactHolder(ContactExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView avatar;
	TextView nameText;
}
