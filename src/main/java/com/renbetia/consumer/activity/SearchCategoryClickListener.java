/*
 * Runs a search category when one of the hot keywords is tapped, handing the Category at that
 * position to NBSearchActivity.selectCategory.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Category;

class SearchCategoryClickListener implements AdapterView.OnItemClickListener
{
	final NBSearchActivity activity;
	
	SearchCategoryClickListener(NBSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Category category = (Category) activity.hotKeyAdapter.getItem(position);
		// A null item does nothing.
		if (category != null)
		{
			NBSearchActivity.selectCategory(activity, category);
		}		
	}
}
