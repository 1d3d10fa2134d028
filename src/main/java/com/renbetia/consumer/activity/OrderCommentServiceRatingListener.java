/*
 * Copies each new rating from its RatingBar into the activity's serviceScore, whether the user or
 * code made the change, storing the float as given, zero included.
 */
package com.renbetia.consumer.activity;

import android.widget.RatingBar;

class OrderCommentServiceRatingListener
    implements android.widget.RatingBar.OnRatingBarChangeListener
{

    OrderCommentServiceRatingListener(OrderCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        activity.serviceScore = rating;
    }

    final OrderCommentActivity activity;
}
