package com.renbetia.consumer.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the home, merchant and search-result lists. Loading more at the
 * end is done by each list's scroll listener.
 */
public class RLSwipeRefreshLayout extends SwipeRefreshLayout {
    public RLSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
