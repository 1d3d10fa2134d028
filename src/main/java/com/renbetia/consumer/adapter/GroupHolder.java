/*
 * Caches the title view of one group header row.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class GroupHolder {
	
	final ContactExpandableAdapter adapter;

	GroupHolder(ContactExpandableAdapter adapter) {
		this.adapter = adapter;
		
	}

	TextView titleText;
}
