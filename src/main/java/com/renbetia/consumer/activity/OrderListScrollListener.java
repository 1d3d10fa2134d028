/*
 * Loads the next page when scrolling stops with the last item visible. The loading view fades in,
 * and loadPage gets the current page number before page is incremented; for example, page 2 is
 * requested and page becomes 3.
 */
package com.renbetia.consumer.activity;

import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

class OrderListScrollListener implements AbsListView.OnScrollListener {

	final NBTranslatorOrderListActivity activity;

	OrderListScrollListener(NBTranslatorOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// After the first page, noMoreData stops further requests, but while page is 1 or
				// less a request is still made.
				if (activity.page > 1 && activity.noMoreData) {
					return;
				}
				activity.fadeInAnimation = AnimationUtils.loadAnimation(
						activity, android.R.anim.fade_in);
				activity.loadingView.startAnimation(activity.fadeInAnimation);
				activity.fadeInAnimation
						.setAnimationListener(new OrderListScrollAnimationListener(
								this));
				activity.loadPage(activity.page++);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
