package com.renbetia.consumer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MerchantCommentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NBMerchantCommentsActivity activity;

    MerchantCommentsRefreshListener(NBMerchantCommentsActivity a) {
        activity = a;
    }

    /**
     * Reloads pageNumber with the last stored commentType, so the selected filter is kept.
     */
    @Override
    public void onRefresh() {
        activity.loadComments(activity.pageNumber);
    }
}
