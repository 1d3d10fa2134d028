package com.renbetia.consumer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of the refund screen's reasons.
 */
public class MerchantListView extends ListView {
    public MerchantListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
