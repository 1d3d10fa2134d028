/*
 * Caches the background layout and five text views of one CouponAdapter row for recycling.
 */
package com.renbetia.consumer.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CouponViewHolder {
	
	LinearLayout layout;
	TextView value;
	TextView createTime;
	TextView serialNumber;
	TextView validateDate;
	TextView note;
	final CouponAdapter adapter;

	CouponViewHolder(CouponAdapter adapter) {
		this.adapter = adapter;
	}
}
