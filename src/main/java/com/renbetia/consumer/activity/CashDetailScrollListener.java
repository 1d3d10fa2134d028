/*
 * Pages the cash-detail list as the user scrolls. When scrolling stops with the last row visible,
 * it fades in the footer, increments the activity's pageIndex and requests that page.
 * CashDetailCallback later hides the footer and may set the loading flag that blocks further
 * pages.
 */
package com.renbetia.consumer.activity;

import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

class CashDetailScrollListener implements AbsListView.OnScrollListener {

    final CashManageStateCashDetailActivity activity;

    CashDetailScrollListener(CashManageStateCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        int count = view.getCount();
        // While pageIndex is 1 or below the loading flag is ignored, so page 2 is always
        // requested. After that, a set flag stops paging.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == (count - 1)
                && (activity.pageIndex <= 1 || !activity.loading)) {

            activity.loadAnimation = AnimationUtils.loadAnimation(
                    activity,
                    android.R.anim.fade_in);
            activity.loadMoreView.startAnimation(activity.loadAnimation);
            activity.loadAnimation
                    .setAnimationListener(new CashDetailAnimationListener(this));

            // The counter is incremented before the request, so when the callback checks pageIndex
            // it already names the page being fetched.
            activity.pageIndex++;

            activity.loadPage(activity.pageIndex);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }


}
