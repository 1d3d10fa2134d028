/*
 * Loads the hot search keywords for NBSearchActivity by putting the "hot_search_keys" list of
 * Category items into hotKeyAdapter. Start and failure are passed only to the base adapter, so the
 * adapter keeps what it held.
 */
package com.renbetia.consumer.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Category;

import velvalia.obfuscated.RequestCallbackAdapter;

class SearchCallback extends RequestCallbackAdapter
{
	final NBSearchActivity activity;
	
	SearchCallback(NBSearchActivity activity)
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
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}
	
	@Override
	public void onSuccess(Object pojo)
	{
		// The payload must be a HashMap for this cast to succeed.
		this.onSuccess((HashMap<String, Object>) pojo);
	}
	
	public void onSuccess(HashMap<String, Object> result)
	{
		super.onSuccess(result);
		if (result != null)
		{
			// Keys replace the adapter's items. A null result or missing list leaves the adapter
			// unchanged.
			ArrayList<Category> hotKeys = (ArrayList<Category>) result.get("hot_search_keys");
			if (hotKeys != null)
			{
				activity.hotKeyAdapter.setKeywords(hotKeys);
			}
		}
	}
	
}
