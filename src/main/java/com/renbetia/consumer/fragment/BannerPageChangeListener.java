package com.renbetia.consumer.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the home banner carousel. The indicator shows only the banner count, so nothing
 * follows the current page.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final NBHomeFragment homeFragment;

	BannerPageChangeListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {}

	@Override
	public void onPageScrollStateChanged(int state) {}
}
