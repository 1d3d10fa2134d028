/*
 * Handles a merchant search result page for NBSearchResultActivity. Start shows a progress dialog;
 * failure hides it, stops the spinner and shows the failure layout with code 202. On success the
 * load-more footer fades out. A non-empty "merchant_list" replaces the list on a pull-to-refresh
 * and is appended otherwise, and "total_count" goes into pageCount. Once the adapter holds
 * pageCount items or more, loading is set, so SearchResultScrollListener requests no more pages.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Merchant;

import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.UiUtil;

class SearchResultMerchantCallback extends RequestCallbackAdapter {
	final NBSearchResultActivity activity;

	SearchResultMerchantCallback(NBSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgress(R.string.loading_data);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		activity.refreshLayout.setRefreshing(false);
		/* 返回数据出错 */
		UiUtil.showLoadFailure(
				(ViewGroup) activity.listView.getParent(),
				activity.listView, 202, activity);
	}

	@Override
	public void onSuccess(Object pojo) {
		this.onSuccess((HashMap<String, Object>) pojo);
	}

	public void onSuccess(HashMap<String, Object> result) {
		super.onSuccess(result);
		activity.dismissProgress();
		activity.loadMoreView.startAnimation(AnimationUtils.loadAnimation(
				activity, android.R.anim.fade_out));
		activity.loadMoreView.setVisibility(View.GONE);
		// A null reply only stops the spinner; unlike the product callback, no toast is shown.
		if (result == null) {
			activity.refreshLayout.setRefreshing(false);
		} else {
			@SuppressWarnings("unchecked")
			List<Merchant> merchantList = (ArrayList<Merchant>) result
					.get("merchant_list");
			// An empty or missing list falls through to the failure layout with code 201 below.
			if ((merchantList != null) && (merchantList.size() > 0)) {
				activity.pageCount = (Integer) result.get("total_count");
				// The refreshing flag decides between replace and append, so it is cleared only
				// inside this branch, after the check.
				if (activity.refreshLayout.isRefreshing()) {
					activity.merchantAdapter.replaceMerchants(merchantList);

					/* 重新显示数据列表布局 */
					UiUtil.showContent(
							(ViewGroup) activity.listView.getParent(),
							activity.listView);
					activity.refreshLayout.setRefreshing(false);
				} else {
					activity.merchantAdapter.appendMerchants(merchantList);
				}
				// Checked after both replace and append; with pageCount 25 and 30 merchants
				// loading becomes true, and with 20 it stays as it was.
				if (activity.pageCount <= activity.merchantAdapter.getCount()) {
					activity.loading = true;
				}
			} else {
				activity.refreshLayout.setRefreshing(false);
				/* 加载失败布局 */
				UiUtil.showLoadFailure(
						(ViewGroup) activity.listView.getParent(),
						activity.listView, 201, activity);
			}
		}
	}

}
