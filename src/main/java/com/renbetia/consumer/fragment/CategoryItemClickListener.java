/*
 * Opens category results when an item in the home fragment's translatorAdapter list is tapped,
 * passing 1 as the first argument to openCategoryResults; a null item at the tapped position is
 * ignored.
 */
package com.renbetia.consumer.fragment;

import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Category;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final NBHomeFragment homeFragment;

	CategoryItemClickListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View itemView,
			int position, long id) {
		Category category = (Category) homeFragment.translatorAdapter.getItem(position);
		if (category != null) {
			homeFragment.openCategoryResults(1, category);
		}
	}
}
