/*
 * Shows the load-more footer when its fade-in ends. SearchResultScrollListener attaches this
 * listener when a new page is requested, and the search result callbacks later fade the footer out
 * and set it GONE.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.animation.Animation;

class SearchResultAnimationListener implements Animation.AnimationListener
{
	final SearchResultScrollListener scrollListener;
	
	SearchResultAnimationListener(SearchResultScrollListener scrollListener)
	{
		this.scrollListener = scrollListener;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// The activity is reached through the scroll listener that created this listener.
		scrollListener.activity.loadMoreView.setVisibility(View.VISIBLE);	
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		
	}
}
