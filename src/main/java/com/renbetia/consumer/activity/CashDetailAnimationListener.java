/*
 * Makes the load-more footer of the cash-detail list visible when the fade-in started by the
 * scroll listener ends. Start and repeat events are ignored. It reaches the activity through the
 * scroll listener that owns it.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.animation.Animation;

class CashDetailAnimationListener implements Animation.AnimationListener {

    final CashDetailScrollListener owner;

    CashDetailAnimationListener(CashDetailScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation anim) {

    }

    @Override
    public void onAnimationRepeat(Animation anim) {

    }

    @Override
    public void onAnimationEnd(Animation anim) {
        owner.activity.loadMoreView.setVisibility(View.VISIBLE);
    }

}
