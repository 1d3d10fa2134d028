/*
 * Holds a row's title, subtitle, value and detail text views, together with the BankCardAdapter
 * that created the holder.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class ItemViewHolder{
    final BankCardAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    TextView detailView;
    
    ItemViewHolder(BankCardAdapter adapter){
        this.adapter = adapter;
    }
    
}
