/*
 * Request callback for the merchant list that turns the HashMap result into adapter updates on
 * NBMerchantFragment. The fragment's reload flag chooses replace or append, total_count is stored
 * in count, and loading becomes true once the adapter holds at least count items. A request
 * failure shows UiUtil.showLoadFailure with code 203 over the fragment's view. An empty reload
 * result shows it with code 201 over the list's parent.
 */
package com.renbetia.consumer.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Merchant;

import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.UiUtil;

class MerchantListCallback extends RequestCallbackAdapter {

	final NBMerchantFragment merchantFragment;

	MerchantListCallback(NBMerchantFragment nbMerchantFragment) {
		merchantFragment = nbMerchantFragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, error, errorResponse);
		UiUtil.showLoadFailure((ViewGroup) merchantFragment.getView(),
				merchantFragment.mListViewMerchants, 203, merchantFragment);
	}

	@Override
	public void onSuccess(Object results) {
		// Unchecked cast; a result that is not a HashMap throws ClassCastException here.
		handleMerchantList((HashMap)results);
	}
	
	/**
	 * super.onSuccess runs first. The load-more footer fades out and refreshing stops on every result,
	 * even a null one.
	 */
	public void handleMerchantList(HashMap results) {
		super.onSuccess(results);
		Animation a = AnimationUtils.loadAnimation(merchantFragment.getActivity(), android.R.anim.fade_out);
		merchantFragment.loadMoreView.startAnimation(a);
		merchantFragment.loadMoreView.setVisibility(View.GONE);
		merchantFragment.mRLSwipeRefreshLayout.setRefreshing(false);
		if(results != null) {
			List<Merchant> merchants = (ArrayList) results.get("merchant_list");				
			if (merchants != null && merchants.size() > 0) {
				// Unboxing requires total_count to be present as an Integer whenever merchant_list
				// is non-empty.
				merchantFragment.count = (Integer) results.get("total_count");
				if (merchantFragment.reload) {
					merchantFragment.adapter.replaceMerchants(merchants);
					UiUtil.showContent((ViewGroup) merchantFragment.mListViewMerchants.getParent(),
							merchantFragment.mListViewMerchants);
					merchantFragment.mRLSwipeRefreshLayout.setRefreshing(false);
				} else {
					merchantFragment.adapter.appendMerchants(merchants);
					// Example: with count 45 and 40 items after appending, loading is unchanged;
					// at 45 or more items it is set true.
					if (merchantFragment.count <= merchantFragment.adapter.getCount()) {
						merchantFragment.loading = true;
					}
				}
				UiUtil.showContent((ViewGroup) merchantFragment.getView(),
						merchantFragment.mListViewMerchants);
			} else {
				merchantFragment.mRLSwipeRefreshLayout.setRefreshing(false);
				// An empty append page changes nothing on screen; only a reload reports code 201.
				if (merchantFragment.reload) {
					UiUtil.showLoadFailure((ViewGroup) merchantFragment.mListViewMerchants
							.getParent(), merchantFragment.mListViewMerchants, 201,
							merchantFragment);
				}
			}
		}
	}
}
