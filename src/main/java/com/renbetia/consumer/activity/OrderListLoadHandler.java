package com.renbetia.consumer.activity;

import android.view.animation.AnimationUtils;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Receives one page of orders for OrderListActivity. Every outcome stops the swipe refresh
 * indicator.
 */
class OrderListLoadHandler
    extends RequestCallbackAdapter
{

    OrderListLoadHandler(OrderListActivity orderlistactivity)
    {
        super();
        activity = orderlistactivity;
    }

    @Override
    public void onFailure(int i, Header aheader[], Throwable throwable, JSONObject jsonobject)
    {
        super.onFailure(i, aheader, throwable, jsonobject);
        activity.swipeContainer.setRefreshing(false);
        activity.showLoadState(activity.orderListView, 203);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        activity.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object obj)
    {
        handleOrderList((List)obj);
    }

    public void handleOrderList(List list)
    {
        super.onSuccess(list);
        activity.swipeContainer.setRefreshing(false);
        activity.paused = false;
        // A nextPage of 1 or less marks a first page, which replaces the adapter's items. A null
        // or empty first page shows the empty state and returns early. Later pages are appended.
        if(activity.nextPage <= 1)
            if(list != null && list.size() > 0)
            {
                activity.showLoadSuccess(activity.orderListView);
                activity.orderAdapter.replaceItems(list);
            } else
            {
                activity.showLoadState(activity.orderListView, 201);
                return;
            }
        else
            activity.orderAdapter.appendItems(list);
        // The load-more footer fades out and is hidden after any page that is shown.
        activity.loadMoreView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
        activity.loadMoreView.setVisibility(8);
        activity.showLoadSuccess(activity.orderListView);
    }

    final OrderListActivity activity;
}
