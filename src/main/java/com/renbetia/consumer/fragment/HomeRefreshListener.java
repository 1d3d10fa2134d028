/*
 * Forwards a swipe-to-refresh gesture on the home screen straight to the fragment's
 * dataLoader.refresh().
 */
package com.renbetia.consumer.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final NBHomeFragment homeFragment;

	HomeRefreshListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onRefresh() {
		homeFragment.dataLoader.refresh();
	}
}
