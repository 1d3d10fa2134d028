/*
 * Copies each new rating from its RatingBar into the activity's quantityScore, whether the user or
 * code made the change, storing the float as given, zero included.
 */
package com.renbetia.consumer.activity;

import android.widget.RatingBar;

class OrderCommentQuantityRatingListener
    implements android.widget.RatingBar.OnRatingBarChangeListener
{

    OrderCommentQuantityRatingListener(OrderCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        activity.quantityScore = rating;
    }

    final OrderCommentActivity activity;
}
