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

import velvalia.obfuscated.cds;
import velvalia.obfuscated.sf;

class MerchantListCallback extends cds {

	final NBMerchantFragment merchantFragment;

	MerchantListCallback(NBMerchantFragment nbMerchantFragment) {
		merchantFragment = nbMerchantFragment;
	}

	@Override
	public void a() {
		super.a();
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable error,
			JSONObject errorResponse) {
		super.a(statusCode, headers, error, errorResponse);
		sf.a((ViewGroup) merchantFragment.getView(),
				merchantFragment.listView, 203, merchantFragment);
	}

	/**
	 * Casts to HashMap. Any other payload type throws ClassCastException here.
	 */
	@Override
	public void a(Object results) {
		handleMerchantList((HashMap)results);
	}
	
	/**
	 * super.a runs first. The load-more footer fades out and refreshing stops on every result,
	 * even a null one.
	 */
	public void handleMerchantList(HashMap results) {
		super.a(results);
		Animation a = AnimationUtils.loadAnimation(merchantFragment.getActivity(), android.R.anim.fade_out);
		merchantFragment.loadMoreView.startAnimation(a);
		merchantFragment.loadMoreView.setVisibility(View.GONE);
		merchantFragment.refreshLayout.setRefreshing(false);
		if(results != null) {
			List<Merchant> merchants = (ArrayList) results.get("merchant_list");				
			if (merchants != null && merchants.size() > 0) {
				// total_count must be an Integer. If it is missing, unboxing throws.
				merchantFragment.count = (Integer) results.get("total_count");
				// When reload is set the items are replaced; otherwise the page is appended.
				if (merchantFragment.reload) {
					merchantFragment.adapter.replaceItems(merchants);
					sf.a((ViewGroup) merchantFragment.listView.getParent(),
							merchantFragment.listView);
					merchantFragment.refreshLayout.setRefreshing(false);
				} else {
					merchantFragment.adapter.appendItems(merchants);
					// Example: total_count 45 with 45 items held sets loading to true.
					if (merchantFragment.count <= merchantFragment.adapter.getCount()) {
						merchantFragment.loading = true;
					}
				}
				sf.a((ViewGroup) merchantFragment.getView(),
						merchantFragment.listView);
			} else {
				merchantFragment.refreshLayout.setRefreshing(false);
				// An empty page only changes the view when reloading. An empty appended page is
				// ignored.
				if (merchantFragment.reload) {
					sf.a((ViewGroup) merchantFragment.listView
							.getParent(), merchantFragment.listView, 201,
							merchantFragment);
				}
			}
		}
	}
}
