/*
 * Applies a loaded product to NBProductDetailActivity. It stores the Product from the reply, fills
 * the screen through applyProduct, and points the web view at the server's detail page for that
 * product. A failure is passed only to the base adapter.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Product;

import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.RequestCallbackAdapter;

class ProductDetailCallback extends RequestCallbackAdapter
{
	final NBProductDetailActivity activity;
	
	ProductDetailCallback(NBProductDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse)
	{
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void onSuccess(Object pojo)
	{
		this.onSuccess((HashMap<String, Object>)pojo);
	}
	
	/**
	 * 加载完成后展示商品详情内容, 包括文字与H5图文介绍
	 * 
	 * @param result
	 *            异步请求结果
	 */
	public void onSuccess(HashMap<String, Object> result)
	{
		super.onSuccess(result);
		if (result != null)
		{
			// Stored first because the next two steps read the product back from activity.product.
			activity.product = (Product) result.get("product");
			NBProductDetailActivity.applyProduct(activity, activity.product);
			// The page address is the base URL plus a fixed path, os_type=android and the id; for
			// product id 42 it ends in "productDetail?os_type=android&id=42".
			activity.webView.loadUrl(ApiClient.getBaseUrl() + "client/shop/index/productDetail?os_type=android&id=" + activity.product.getProductId());
		}
	}
	
}
