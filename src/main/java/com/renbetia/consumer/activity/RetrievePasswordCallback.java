/*
 * Handles the reply to a retrieve-password request for NBSetPasswordActivity. A progress dialog is
 * shown at the start and dismissed on both failure and success. A status of 0 marks success: the
 * screen sets RESULT_OK, shows a toast and closes. Any other status, or a null reply, shows an
 * error and keeps the screen open.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class RetrievePasswordCallback extends RequestCallbackAdapter
{
	final NBSetPasswordActivity activity;
	
	RetrievePasswordCallback(NBSetPasswordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		activity.showProgress("找回密码...");
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
	{
		super.onFailure(statusCode, headers, throwable, errorResponse);
		activity.dismissProgress();
		// The error body is shown as raw JSON text; with no body, only the stack trace is printed.
		if (errorResponse != null)
		{
			activity.showError("找回密码", errorResponse.toString());
		}
		if (throwable != null)
		{
			throwable.printStackTrace();
		}
	}
	
	@Override
	public void onSuccess(Object pojo)
	{
		this.onSuccess((HashMap<String, Object>) pojo);
	}
	
	public void onSuccess(HashMap<String, Object> result)
	{
		super.onSuccess(result);
		activity.dismissProgress();
		if (result != null)
		{
			Integer status = (Integer) result.get("status");
			// The status is read as an Integer and compared as a number, so the value must be the
			// number 0, not the text "0".
			if (status == 0)
			{
				// Set before finish so the calling screen receives RESULT_OK.
				activity.setResult(Activity.RESULT_OK);
				activity.showToast("找回密码成功！");
				activity.finish();
			}
			else
			{
				// The server's "message" entry is shown as is.
				activity.showError("找回密码", result.get("message").toString());
			}
		}
		else
		{
			activity.showError("找回密码", "找回密码失败！请重试");
		}
	}

}
