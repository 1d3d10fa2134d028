package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Handles the change-password reply (ChangePasswordRequest2). The payload must be a HashMap, and a
 * "status" of "1" means success.
 */
class ModifyPasswdCallback extends RequestCallbackAdapter
{
	final NBModifyPasswdActivity activity;
	
	ModifyPasswdCallback(NBModifyPasswdActivity activity)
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
		this.onSuccess((HashMap<String, Object>) pojo);
	}
	
	public void onSuccess(HashMap<String, Object> result)
	{
		super.onSuccess(result);
		if (result != null)
		{
			String status = String.valueOf(result.get("status"));
			// Status "1" shows the success toast and closes the screen. Any other status shows the
			// server's "info" and keeps the screen open.
			if ("1".equals(status))
			{
				activity.showToast("修改密码成功！");
				activity.finish();
			}
			else
			{
				activity.showError("设置登录密码失败", (String) result.get("info"));
			}
		}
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
	}

}
