/*
 * Holds the four text views of one expenditure row, so the adapter can refill a recycled row
 * without looking them up again.
 */
package com.renbetia.consumer.activity;

import android.widget.TextView;

class ExpenditureViewHolder {

    final ExpenditureDetailAdapter adapter;

    TextView createTimeView;
    TextView priceView;
    TextView tradeTypeView;
    TextView tradeStatusView;

    ExpenditureViewHolder(ExpenditureDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
