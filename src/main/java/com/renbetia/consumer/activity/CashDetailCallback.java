/*
 * Applies one page of cash-detail records to the detail screen. onStart shows a loading dialog,
 * and both success and failure dismiss it and stop the swipe-refresh spinner. On success, the
 * first page replaces the list and later pages are appended. A short or empty later page sets the
 * activity's loading flag, which stops the scroll listener from asking for more. The load-more
 * footer is faded out and hidden after each successful reply.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.renbetia.consumeriw.R;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class CashDetailCallback extends RequestCallbackAdapter {

    final CashManageStateCashDetailActivity activity;

    CashDetailCallback(CashManageStateCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress(R.string.loading_data, true);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.dismissProgress();
        activity.refreshLayout.setRefreshing(false);
        // The error body's "info" text is shown under the payment-detail title. With no body, the
        // user sees only the spinner stop.
        if (errorResponse != null) {
            activity.showError(activity.getResources().getString(R.string.cash_manage_payment_detail),
                               errorResponse.optString("info"));
        }
    }

    public void onDetailsLoaded (List details) {

        super.onSuccess(details);

        activity.dismissProgress();

        activity.refreshLayout.setRefreshing(false);

        if (details != null) {

            // A page with fewer than 10 items is treated as the last one. For example, 7 items set
            // loading to true, so reaching the end of the list beyond page 1 no longer fetches
            // another page.
            if (details.size() < 10) {
                activity.loading = true;
            }

            // A pageIndex of 1 or less means a fresh load or a refresh, so the adapter's contents
            // are replaced instead of extended.
            if (activity.pageIndex <= 1) {
                activity.detailAdapter.setItems(details);
            } else {
                if (details != null && details.size() > 0) {
                    activity.detailAdapter.appendItems(details);
                } else {
                    activity.loading = true;
                }
            }
        }

        activity.loadMoreView.startAnimation(AnimationUtils
                .loadAnimation(activity,
                        android.R.anim.fade_out));

        activity.loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object result) {
        onDetailsLoaded((List) result);
    }

}
