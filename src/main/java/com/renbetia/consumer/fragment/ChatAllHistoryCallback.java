/*
 * Request callback for the chat history list: it shows a loading indicator when the request starts
 * and hides it again on success or failure. On an error response it shows the server's "info" text
 * in a dialog, and on success it hands a non-empty result list to the fragment's adapter.
 */
package com.renbetia.consumer.fragment;

import android.annotation.SuppressLint;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class ChatAllHistoryCallback extends RequestCallbackAdapter
{
	final ChatAllHistoryFragment fragment;

	ChatAllHistoryCallback(ChatAllHistoryFragment historyFragment)
	{
		super();
		fragment = historyFragment;
	}

	@Override
	@SuppressLint("NewApi")
	public void onStart()
	{
		super.onStart();
		((BaseActivity)fragment.getActivity()).showProgress(R.string.loading_data);
	}

	@Override
	public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
	{
		super.onFailure(statusCode, headers, throwable, errorResponse);
		((BaseActivity)fragment.getActivity()).dismissProgress();
		// A failure with no JSON body only dismisses the progress indicator, and no error dialog
		// is shown.
		if (errorResponse != null)
		{
			String title = fragment.getResources().getString(R.string.chat_room);
			String info = errorResponse.optString("info");
			((BaseActivity)fragment.getActivity()).showError(title, info);
		}
	}

	@Override
	public void onSuccess(Object result)
	{
		handleConversations((List)result);
	}

	public void handleConversations(List list)
	{
		super.onSuccess(list);
		((BaseActivity)fragment.getActivity()).dismissProgress();
		// A null or empty list leaves the adapter's current rows as they are.
		if (list != null && list.size() > 0)
		{
			fragment.adapter.updateUserInfos(list);
		}
	}
}
