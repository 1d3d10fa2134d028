/*
 * Pull-to-refresh on the detail list resets the page counter to 1 before reloading. That makes
 * CashDetailCallback replace the list instead of appending to it.
 */
package com.renbetia.consumer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class CashDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CashManageStateCashDetailActivity activity;

    CashDetailRefreshListener(CashManageStateCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadDetails();
    }

}
