/*
 * Fills the coupon list of NBPersonalnfoCouponsActivity from a coupon request reply. A failure
 * only reaches the base adapter, so the list keeps the items it showed before.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class PersonalCouponsCallback extends RequestCallbackAdapter
{
	final NBPersonalnfoCouponsActivity activity;
	
	PersonalCouponsCallback(NBPersonalnfoCouponsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
	{
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}
	
	@Override
	public void onSuccess(Object pojo)
	{
		// The payload must be a HashMap; any other type throws ClassCastException at this cast.
		this.onSuccess((HashMap<String, Object>)pojo);
	}
	
	/**
	 * Replaces the adapter's items with the "result" list, so each status tab shows its own coupons.
	 */
	public void onSuccess(HashMap<String, Object> result)
	{
		super.onSuccess(result);
		// A null reply leaves the adapter as it was.
		if (result != null)
		{
			// Read as a raw List; a reply without a "result" key passes null to setCoupons.
			List couponList = (List) result.get("result");
			activity.couponAdapter.setCoupons(couponList);
		}
	}
	
}
