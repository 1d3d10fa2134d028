package com.renbetia.consumer.adapter;

import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetia.consumer.widget.RoundedImageView;

/**
 * Caches the views of one order row (OrderAdapter and BuyerOrderAdapter), found once when the row
 * is inflated.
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

    final BaseAdapter adapter;

    OrderHolder(BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
