package com.renbetia.consumer.activity;

import android.view.animation.Animation;

/**
 * Makes the load-more footer visible once its fade-in animation ends. Start and repeat need
 * nothing.
 */
class OrderListLoadAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    OrderListLoadAnimationListener(OrderListLoadMoreScrollListener orderlistloadmorescrolllistener)
    {
        scrollListener = orderlistloadmorescrolllistener;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        scrollListener.activity.loadMoreView.setVisibility(0);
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
