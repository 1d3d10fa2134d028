/*
 * Makes the list activity's loading view visible once the fade-in animation started by
 * OrderListScrollListener ends, reaching the activity through that scroll listener. Start and
 * repeat events are ignored.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.animation.Animation;

class OrderListScrollAnimationListener implements Animation.AnimationListener {

	final OrderListScrollListener scrollListener;

	OrderListScrollAnimationListener(OrderListScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		scrollListener.activity.loadingView.setVisibility(View.VISIBLE);
	}
}
