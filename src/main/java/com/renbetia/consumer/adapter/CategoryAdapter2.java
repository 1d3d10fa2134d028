/*
 * Shows Category rows, each with a remote logo and a name whose colour depends on the mode flag
 * fixed at construction. The adapter keeps its own copy of the list, while the image loader and
 * its display options come from the BaseImageAdapter parent, which is also given the caller's
 * list. Rows are recycled through CategoryHolder, so inflation and view lookup happen once per row
 * view.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Category;

import velvalia.obfuscated.ApiClient;

public class CategoryAdapter2 extends BaseImageAdapter {

	private Context context6;
	private boolean translationMode = true;
	/**
	 * Private copy filled with addAll, so later edits to the caller's list do not appear until
	 * setCategories is called.
	 */
	private List categories = new ArrayList<>();
	
	public CategoryAdapter2(Context context, List categories, boolean isTranslateMode) {
		super(context, categories);
		context6 = context;
		translationMode = isTranslateMode;
		if (categories != null) {
			this.categories.clear();
			this.categories.addAll(categories);
		}
	}

	/**
	 * A null list is ignored and the current rows stay; an empty list clears them.
	 */
	public void setCategories(List categories) {
		if (categories != null) {
			this.categories.clear();
			this.categories.addAll(categories);
			this.notifyDataSetChanged();
		}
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CategoryHolder holder = null;
		if (convertView == null) {
			
			convertView = View.inflate(context6, R.layout.nb_item_of_category, null);
			holder = new CategoryHolder(this);
			holder.logo = (ImageView) convertView.findViewById(R.id.mImgViewCategoryLogo);
			holder.nameText = (TextView) convertView.findViewById(R.id.mTextViewCategory);
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder) convertView.getTag();
		}
		
		Category category = (Category) categories.get(position);
		if (category != null) {
			
			imageLoader.displayImage(ApiClient.getFileBaseUrl() + category.getLogo(), holder.logo, displayOptions);
			holder.nameText.setText(category.getName());
			if (translationMode) {
				holder.nameText.setTextColor(context6.getResources().getColor(R.color.nbHomeTranslation));
			} else {
				holder.nameText.setTextColor(context6.getResources().getColor(R.color.nbHomeInteruption));
			}
		}
		return convertView;
	}

}
