package com.renbetia.consumer.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the home banner carousel: the indicator marks the banner shown.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final NBHomeFragment homeFragment;

	BannerPageChangeListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		homeFragment.bannerIndicator.setCurrentItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {}
}
