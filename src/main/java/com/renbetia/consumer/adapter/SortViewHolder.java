package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an option's title and arrow views, so SortAdapter can reuse them from the view tag.
 */
class SortViewHolder{
    final SortAdapter adapter;
    TextView titleView;
    ImageView arrowView;
    SortViewHolder(SortAdapter adapter){
        this.adapter = adapter;
    }
}
