/*
 * Holds the two text views of one bank card row, so BankCardAdapter2.getView can reuse them from
 * the view tag.
 */
package com.renbetia.consumer.adapter;

import android.widget.TextView;

class BankCardViewHolder {
    final BankCardAdapter2 adapter;
    TextView accountHolderView;
    TextView cardNoView;
    BankCardViewHolder(BankCardAdapter2 adapter){
        this.adapter = adapter;
    }
}
