/*
 * Requests the next result page when scrolling stops with the last row visible. While pageIndex is
 * below pageCount and loading is unset, pageIndex moves forward by 10 before each request.
 * Meanwhile the footer fades in, and SearchResultAnimationListener makes it visible at the end.
 * onScroll does nothing.
 */
package com.renbetia.consumer.activity;

import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

class SearchResultScrollListener implements AbsListView.OnScrollListener
{
	final NBSearchResultActivity activity;
	
	SearchResultScrollListener(NBSearchResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Both conditions are needed: the list must be idle, and its last visible position must be
		// the last item, count minus one.
		if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == (view.getCount() - 1)))
		{
			/* 处于底部可加载更多 */
			if ((activity.pageIndex < activity.pageCount) && !activity.loading)
			{
				activity.animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
				activity.loadMoreView.startAnimation(activity.animation);
				activity.animation.setAnimationListener(new SearchResultAnimationListener(this));
				
				// searchType 2 loads through loadTranslatePage and any other type through
				// loadProductPage, both with the advanced pageIndex.
				if (activity.searchType == 2)
				{
					activity.pageIndex += 10;
					activity.loadTranslatePage(activity.pageIndex);
				}
				else
				{
					activity.pageIndex += 10;
					activity.loadProductPage(activity.pageIndex);
				}
			}
		}		
	}
	
}
