package com.renbetia.consumer.activity;

import android.widget.RatingBar;

class OrderCommentServiceRatingListener
    implements android.widget.RatingBar.OnRatingBarChangeListener
{

    OrderCommentServiceRatingListener(OrderCommentActivity ordercommentactivity)
    {
        activity = ordercommentactivity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingbar, float f, boolean flag)
    {
        // Copies every service rating change to the activity, whether or not the user made it.
        activity.serviceScore = f;
    }

    final OrderCommentActivity activity;
}
