/*
 * Shows machine-translation languages as a grid of names with one selectable cell, using the same
 * cell layout as the category grid. The caller's list is used by reference and there is no setter
 * for it, so the shown items change only when that list is edited elsewhere and the adapter
 * redraws, for example through setSelectedPosition.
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

import obtevo.nblibrary.model.LanguageOfMachineTranslate;

public class CategorySkillAdapter extends BaseAdapter {

	protected Context context;
	/**
	 * -1 matches no position, so nothing is selected until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private List items = new ArrayList<>();
	
	public CategorySkillAdapter(Context context, List items) {
		this.context = context;
		if (items != null) {
			this.items = items;
		}
	}
	
	
	public int getSelectedPosition() {
		return selectedPosition;
	}


	/**
	 * Redraws at once so the old cell loses and the new one gains the selected background; an
	 * index outside the list highlights nothing.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		
		this.notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SkillViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_nb_gridview_category_skill, null);
			holder = new SkillViewHolder(this);
			holder.categoryName = (TextView) convertView.findViewById(R.id.mTextViewCategoryName);
			convertView.setTag(holder);
		} else {
			holder = (SkillViewHolder) convertView.getTag();
		}
		
		LanguageOfMachineTranslate languageOfMachineTranslate = (LanguageOfMachineTranslate) getItem(position);
		if (languageOfMachineTranslate != null) {
			
			holder.categoryName.setText(languageOfMachineTranslate.getName()); 
		}
		
		// Both branches run on every bind because recycled cells keep their old background and
		// selected state.
		if (selectedPosition == position) {
			holder.categoryName.setBackgroundResource(R.drawable.shape_category_skill_item_selected);
			holder.categoryName.setSelected(true);
		} else {
			holder.categoryName.setBackgroundResource(R.drawable.shape_category_skill_item_unselected);
			holder.categoryName.setSelected(false);
		}
		
		return convertView;
	}

}
