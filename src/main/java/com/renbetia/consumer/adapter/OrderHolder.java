package com.renbetia.consumer.adapter;

import android.widget.TextView;

import com.renbetia.consumer.widget.RoundedImageView;

/**
 * Caches the views of one OrderAdapter row, found once when the row is inflated.
 */
class OrderHolder {
    TextView orderNumberView;
    RoundedImageView avatarView;
    TextView priceUnitView;
    TextView statusView;
    TextView sourceLanguageView;
    TextView objectLanguageView;
    TextView prodTypeView;
    TextView prodTitleView;
    TextView traderView;
    TextView totalPriceView;
    TextView contactButton;
    TextView operationButton;
    TextView createTimeView;

    final OrderAdapter adapter;

    OrderHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }
}
