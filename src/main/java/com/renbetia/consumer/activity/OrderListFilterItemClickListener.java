/*
 * Applies a filter picked from the list: the filter value at the clicked position becomes current,
 * paging restarts at 0, the list reloads and the adapter highlights that position, so filterValues
 * must line up with the adapter rows.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderListFilterItemClickListener implements AdapterView.OnItemClickListener {

	final NBTranslatorOrderListActivity activity;

	OrderListFilterItemClickListener(NBTranslatorOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.currentFilter = activity.filterValues[position];
		activity.page = 0;
		activity.reloadByFilter(activity.currentFilter);
		activity.filterAdapter.setSelectedPosition(position);
	}
}
