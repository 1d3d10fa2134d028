/*
 * Makes the merchant list's loading footer visible when its fade-in animation ends, reaching the
 * fragment through the scroll listener that started it.
 */
package com.renbetia.consumer.fragment;

import android.view.View;
import android.view.animation.Animation;

class ScrollFooterAnimationListener implements Animation.AnimationListener {

    final MerchantScrollListener scrollListener;

    ScrollFooterAnimationListener(MerchantScrollListener scrollListener) {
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
        // The footer is shown only at the end of the fade; start and repeat events are ignored.
        scrollListener.fragment.loadMoreView.setVisibility(View.VISIBLE);
    }
}
