/*
 * Handles a product list reply for NBProductsActivity, for both pull-to-refresh and paging. Every
 * reply first hides the progress and fades out the loading view. After that, a null reply shows an
 * error toast and an empty list shows the failure layout. Otherwise the products either replace
 * the adapter's items or are appended. The swipe layout's refreshing flag tells the two cases
 * apart, so it is still set when the reply arrives and is cleared afterwards. totalCount and
 * allLoaded on the activity record how far paging has got.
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

class ProductsCallback extends RequestCallbackAdapter
{
	final NBProductsActivity activity;
	
	ProductsCallback(NBProductsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
	{
		// Stops the spinner so a new pull can start; no message is shown for the failure here.
		activity.refreshLayout.setRefreshing(false);
		super.onFailure(statusCode, headers, throwable, errorResponse);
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
		activity.loadingView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
		activity.loadingView.setVisibility(View.GONE);
		if (result == null)
		{
			activity.refreshLayout.setRefreshing(false);
			activity.showToast(R.string.error_on_loading);
		}
		else
		{
			@SuppressWarnings("unchecked")
			List<Product> productList = (List<Product>) result.get("product_list");
			// The failure layout is shown for an empty or missing list, and nothing more is read
			// from the reply.
			if ((productList == null) || productList.isEmpty())
			{
				activity.refreshLayout.setRefreshing(false);
				/* 加载失败布局 */
				UiUtil.showLoadFailure((ViewGroup) activity.contentView.getParent(), activity.contentView, 201, activity);
				return;
			}
			
			// Read only for a non-empty list; it is the total that the adapter count is compared
			// with below.
			activity.totalCount = (Integer) result.get("total_count");
			
			// True means this reply answers a pull-to-refresh, so the list is replaced and the
			// content layout is shown again in place of any earlier failure layout.
			if (activity.refreshLayout.isRefreshing())
			{
				activity.productAdapter.replaceProducts(productList);
				/* 重新显示数据列表布局 */
				UiUtil.showContent((ViewGroup) activity.contentView.getParent(), activity.contentView);
				// Cleared only after the check above has used it.
				activity.refreshLayout.setRefreshing(false);
			}
			else
			{
				// Otherwise this is a further page, and its products go after the current ones.
				activity.productAdapter.appendProducts(productList);
				// With totalCount 35 and 40 items after appending, allLoaded becomes true; with 30
				// items it stays as it was. A refresh reply never sets it.
				if (activity.totalCount <= activity.productAdapter.getCount())
				{
					activity.allLoaded = true;
				}
			}
		}
	}
	
}
