/*
 * Handles the set-password reply for NBSetPasswordActivity. The payload is cast to UserInfo and
 * passed only to the base adapter. onFinish closes the screen without looking at the outcome, and
 * the other overrides only delegate.
 */
package com.renbetia.consumer.activity;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.RequestCallbackAdapter;

class SetPasswordCallback extends RequestCallbackAdapter
{
	final NBSetPasswordActivity activity;
	
	SetPasswordCallback(NBSetPasswordActivity activity)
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
	public void onProgress(long bytesWritten, long totalSize)
	{
		super.onProgress(bytesWritten, totalSize);
	}
	
	@Override
	public void onSuccess(Object pojo)
	{
		// A payload that is not a UserInfo throws ClassCastException here.
		this.onSuccess((UserInfo) pojo);
	}
	
	public void onSuccess(UserInfo result)
	{
		super.onSuccess(result);
	}

	@Override
	public void onRetry()
	{
		super.onRetry();
	}
	
	@Override
	public void onFinish()
	{
		super.onFinish();
		// Runs after super, so the base adapter's finish handling comes before the screen closes.
		activity.finish();
	}

}
