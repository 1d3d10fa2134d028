/*
 * Shows the load-more footer once its fade-in ends. The scroll listener attaches this listener to
 * the animation it starts, and onAnimationEnd reaches the activity through it to make loadMoreView
 * visible; start and repeat events are ignored.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.animation.Animation;

class OrderListLoadAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    OrderListLoadAnimationListener(OrderListLoadMoreScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        scrollListener.activity.loadMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    final OrderListLoadMoreScrollListener scrollListener;
}
