/*
 * Opens category results for a tap in the home fragment's interpretAdapter list, passing 2 where
 * CategoryItemClickListener passes 1 for translatorAdapter; a null item at the position does
 * nothing.
 */
package com.renbetia.consumer.fragment;

import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Category;

class SecondCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final NBHomeFragment homeFragment;

	SecondCategoryItemClickListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View itemView,
			int position, long id) {
		Category category = (Category) homeFragment.interpretAdapter.getItem(position);
		if (category != null) {
			homeFragment.openCategoryResults(2, category);
		}
	}
}
