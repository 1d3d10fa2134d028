/*
 * Handles a product search result page for NBSearchResultActivity, reading "product_list" into
 * productAdapter. Start shows a progress dialog; failure only hides it and stops the spinner, with
 * no failure layout. A null reply shows an error toast. "total_count" goes into pageCount, and a
 * full adapter sets loading so the scroll listener stops paging.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Product;

import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.UiUtil;

class SearchResultProductCallback extends RequestCallbackAdapter
{
	final NBSearchResultActivity activity;
	
	SearchResultProductCallback(NBSearchResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		activity.showProgress(R.string.loading_data);
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
	{
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		activity.refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onSuccess(Object pojo)
	{
		this.onSuccess((HashMap<String, Object>)pojo);
	}
	
	public void onSuccess(@SuppressWarnings("unchecked") HashMap<String, Object> result)
	{
		super.onSuccess(result);
		activity.dismissProgress();
		activity.loadMoreView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
		activity.loadMoreView.setVisibility(View.GONE);
		if (result == null)
		{
			activity.refreshLayout.setRefreshing(false);
			activity.showToast(R.string.error_on_loading);
		}
		else
		{
			@SuppressWarnings("unchecked")
			List<Product> results = (List<Product>) result.get("product_list");
			// The failure layout is shown for an empty or missing list, and nothing more is read
			// from the reply.
			if ((results == null) || results.isEmpty())
			{
				activity.refreshLayout.setRefreshing(false);
				/* 加载失败布局 */
				UiUtil.showLoadFailure((ViewGroup) activity.listView.getParent(), activity.listView, 201, activity);
				return;
			}
			
			// Read only after a non-empty list has been seen.
			activity.pageCount = (Integer) result.get("total_count");
			
			// True for a pull-to-refresh reply, which replaces the list and brings back the
			// content layout in place of any failure layout; otherwise the page is appended.
			if (activity.refreshLayout.isRefreshing())
			{
				activity.productAdapter.replaceProducts(results);
				/* 重新显示数据列表布局 */
				UiUtil.showContent((ViewGroup) activity.listView.getParent(), activity.listView);
				activity.refreshLayout.setRefreshing(false);
			}
			else
			{
				activity.productAdapter.appendProducts(results);
			}
			// With pageCount 35 and 40 products held, loading becomes true and no further page is
			// requested; with 30 it stays as it was.
			if (activity.pageCount <= activity.productAdapter.getCount())
			{
				activity.loading = true;
			}
		}
	}
	
}
