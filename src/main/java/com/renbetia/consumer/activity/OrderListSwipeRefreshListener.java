/*
 * Restarts the order list from page 0 on pull-to-refresh. The post-increment leaves nextPage at 1,
 * which OrderListLoadHandler treats as a first page, replacing the list.
 */
package com.renbetia.consumer.activity;

class OrderListSwipeRefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{

    OrderListSwipeRefreshListener(OrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.nextPage = 0;
        activity.loadNextPage(activity.nextPage++);
    }

    final OrderListActivity activity;
}
