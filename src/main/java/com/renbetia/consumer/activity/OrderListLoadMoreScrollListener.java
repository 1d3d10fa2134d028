/*
 * Starts the next page load when scrolling stops at the bottom of the order list. It fades in the
 * load-more footer, whose end listener makes it visible, and moves nextPage up by one for each
 * request.
 */
package com.renbetia.consumer.activity;

import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

class OrderListLoadMoreScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    OrderListLoadMoreScrollListener(OrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Load the next page once scrolling stops on the last item
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && (activity.nextPage <= 1 || !activity.loading))
        {
            // A request starts when nextPage is at most 1 even if loading is true; otherwise
            // loading must be false.
            activity.loadAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            activity.loadMoreView.startAnimation(activity.loadAnimation);
            activity.loadAnimation.setAnimationListener(new OrderListLoadAnimationListener(this));
            // The post-increment passes the current page and leaves nextPage one ahead. For
            // example, page 1 is requested, nextPage becomes 2, and OrderListLoadHandler reads
            // that as an append.
            activity.loadNextPage(activity.nextPage++);
        }
    }

    final OrderListActivity activity;
}
