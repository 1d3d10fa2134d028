package com.renbetia.consumer.activity;

import android.widget.RatingBar;

class OrderCommentSpeedRatingListener
    implements android.widget.RatingBar.OnRatingBarChangeListener
{

    OrderCommentSpeedRatingListener(OrderCommentActivity ordercommentactivity)
    {
        activity = ordercommentactivity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingbar, float f, boolean flag)
    {
        // Copies every speed rating change to the activity, whether or not the user made it.
        activity.speedScore = f;
    }

    final OrderCommentActivity activity;
}
