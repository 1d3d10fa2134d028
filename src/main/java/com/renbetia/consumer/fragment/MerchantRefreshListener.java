/*
 * Pull-to-refresh on the merchant list reloads from offset 0 with the flag set to true, whereas
 * the paging scroll listener passes false.
 */
package com.renbetia.consumer.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MerchantRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NBMerchantFragment fragment;

    MerchantRefreshListener(NBMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(0, true);
    }
}
