/*
 * Receives one page of orders for the order list. Failure and finish stop the swipe spinner, and
 * failure also shows load state 203. Success either replaces the list or appends to it, then hides
 * the load-more footer.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderListLoadHandler
    extends RequestCallbackAdapter
{

    OrderListLoadHandler(OrderListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The spinner is also stopped in onFinish, so both paths leave it off.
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
    public void onSuccess(Object result)
    {
        handleOrderList((List)result);
    }

    public void handleOrderList(List orders)
    {
        super.onSuccess(orders);
        activity.swipeContainer.setRefreshing(false);
        activity.paused = false;
        // The swipe and scroll listeners call loadNextPage(nextPage++), so nextPage is already one
        // ahead. A swipe request for page 0 arrives here with nextPage 1 and replaces the list. A
        // scroll request for page 1 arrives with nextPage 2 and appends.
        if(activity.nextPage <= 1)
            if(orders != null && orders.size() > 0)
            {
                activity.showLoadSuccess(activity.orderListView);
                activity.orderAdapter.replaceItems(orders);
            } else
            {
                // An empty or null first page shows state 201 and returns early, leaving the
                // footer as it was.
                activity.showLoadState(activity.orderListView, 201);
                return;
            }
        else
            activity.orderAdapter.appendItems(orders);
        // The fade-out starts and GONE is set in the same pass, and then the list is shown as
        // loaded.
        activity.loadMoreView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
        activity.loadMoreView.setVisibility(View.GONE);
        activity.showLoadSuccess(activity.orderListView);
    }

    final OrderListActivity activity;
}
