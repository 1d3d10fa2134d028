package com.renbetia.consumer.activity;

import android.widget.RatingBar;

class OrderCommentQuantityRatingListener
    implements android.widget.RatingBar.OnRatingBarChangeListener
{

    OrderCommentQuantityRatingListener(OrderCommentActivity ordercommentactivity)
    {
        activity = ordercommentactivity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingbar, float f, boolean flag)
    {
        // Copies every quantity rating change to the activity, whether or not the user made it.
        activity.quantityScore = f;
    }

    final OrderCommentActivity activity;
}
