/*
 * Receives a page of orders for the list screen and merges it into the adapter. When page is 1 or
 * less, the new orders replace the list, or the empty view is shown if none came back. Later pages
 * are appended. Every outcome stops the swipe-refresh spinner, and a failure shows the empty view
 * with its own code.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderListLoadCallback extends RequestCallbackAdapter {

	final NBTranslatorOrderListActivity activity;

	OrderListLoadCallback(NBTranslatorOrderListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.refreshLayout.setRefreshing(false);
		NBTranslatorOrderListActivity.showEmptyView(activity,
				activity.emptyView, 203);
	}

	@Override
	public void onSuccess(Object result) {
		handleOrders((List) result);
	}

	public void handleOrders(List newOrders) {
		super.onSuccess(newOrders);
		activity.refreshLayout.setRefreshing(false);
		activity.loading = false;
		// After OrderListRefreshListener calls loadPage(page++), page is already 1 when the reply
		// arrives, so the first page goes through this branch.
		if (activity.page <= 1) {
			if (newOrders != null && newOrders.size() > 0) {
				NBTranslatorOrderListActivity.hideEmptyView(activity,
						activity.emptyView);
				activity.orderAdapter.replaceItems(newOrders);
			} else {
				NBTranslatorOrderListActivity.showEmptyView(activity,
						activity.emptyView, 201);
				// Returning here leaves the loading view as it is.
				return;
			}
		} else {
			activity.orderAdapter.appendItems(newOrders);
		}

		activity.loadingView.startAnimation(AnimationUtils.loadAnimation(
				activity, android.R.anim.fade_out));
		activity.loadingView.setVisibility(View.GONE);
		NBTranslatorOrderListActivity
				.hideEmptyView(activity, activity.emptyView);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.refreshLayout.setRefreshing(false);
	}
}
