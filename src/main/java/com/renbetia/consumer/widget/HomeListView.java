package com.renbetia.consumer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the home and merchant tabs and of search results, inside an RLSwipeRefreshLayout.
 */
public class HomeListView extends ListView {
    public HomeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
