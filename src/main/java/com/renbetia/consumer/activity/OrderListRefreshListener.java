/*
 * On a swipe refresh, restarts paging: page 0 is requested, and the post-increment leaves page at
 * 1, ready for the next page.
 */
package com.renbetia.consumer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final NBTranslatorOrderListActivity activity;

	OrderListRefreshListener(NBTranslatorOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 0;
		activity.loadPage(activity.page++);
	}
}
