/*
 * Caches the name view of one CategorySkillAdapter cell for recycling.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class SkillViewHolder {
	
	TextView categoryName;
	final CategorySkillAdapter adapter;

	SkillViewHolder(CategorySkillAdapter adapter) {
		this.adapter = adapter;
	}
}
