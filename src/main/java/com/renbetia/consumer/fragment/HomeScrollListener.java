/*
 * Fades in the home search bar as the list scrolls. While the first row is on screen and has
 * scrolled less than the banner's height, the offset goes to updateHeaderAlpha; otherwise the
 * bar's background is made fully opaque.
 */
package com.renbetia.consumer.fragment;

import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {

	final NBHomeFragment homeFragment;

	HomeScrollListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (homeFragment.homeListView.getCount() > 0
				&& homeFragment.homeListView.getChildAt(0) != null) {
			// getTop of the first child is zero or negative once scrolled, so -120 gives an offset
			// of 120 pixels.
			int scollY = Math.abs(homeFragment.homeListView.getChildAt(0)
					.getTop());
			if (scollY < homeFragment.bannerPager.getHeight()
					&& firstVisibleItem <= 0) {
				homeFragment.updateHeaderAlpha(scollY);
			} else {
				// mutate() keeps this alpha change off other drawables that share the background's
				// state.
				homeFragment.searchBar.getBackground().mutate()
						.setAlpha(255);
			}
		}
	}
}
