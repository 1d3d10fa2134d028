/*
 * Answers pull-to-refresh on the search result screen. It refreshes searchEngine when searchType
 * is 2 and productEngine for any other type.
 */
package com.renbetia.consumer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchResultRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final NBSearchResultActivity activity;
	
	SearchResultRefreshListener(NBSearchResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		if (activity.searchType == 2)
		{
			activity.searchEngine.refresh();
		}
		else
		{
			activity.productEngine.refresh();
		}
	}
	
}
