/*
 * Shows category names in a grid where at most one cell is drawn as selected. The adapter works on
 * the caller's list itself, not a copy, and redraws when the list or the selection is replaced.
 * The selection is a plain index, so it does not move when the list changes.
 */
package com.renbetia.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Category;

public class CategoryGridAdapter extends BaseAdapter {

	protected Context context;
	protected List categories = new ArrayList<>();
	/**
	 * -1 matches no position, so no cell starts selected.
	 */
	private int selectedPosition = -1;
	
	public CategoryGridAdapter(Context context, List categories) {
		this.context = context;
		// A null or empty argument keeps the adapter's own empty list; otherwise the caller's list
		// is used by reference, so edits made to it elsewhere appear after the next redraw.
		if (categories != null && categories.size() > 0) {
			
			this.categories.clear();
			this.categories = categories;
		}
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		this.notifyDataSetChanged();
	}


	/**
	 * Null or empty input is ignored, so this method cannot empty the grid.
	 */
	public void setCategories(List categories) {
		if (categories != null && categories.size() > 0) {
			
			this.categories = categories;
			this.notifyDataSetChanged();
		}
	}

	public Category getCategory(int position) {
		
		// Returns null only for an empty list; an index outside a non-empty list still throws from
		// get.
		return (categories != null && categories.size() > 0) ? (Category) categories.get(position) : null;
	}

	
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TextHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_nb_gridview_category_skill, null);
			holder = new TextHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.mTextViewCategoryName);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		
		Category category = (Category) getItem(position);
		if (category != null) {
			
			holder.textView.setText(category.getName());
		}
		
		// Background and selected state are set on every bind because a recycled cell may still
		// carry another cell's selection.
		if (selectedPosition == position) {
			holder.textView.setBackgroundResource(R.drawable.shape_category_skill_item_selected);
			holder.textView.setSelected(true);
		} else {
			holder.textView.setBackgroundResource(R.drawable.shape_category_skill_item_unselected);
			holder.textView.setSelected(false);
		}
		
		return convertView;
	}

}
