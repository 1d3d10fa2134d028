package com.renbetia.consumer.fragment;

import android.util.Log;

import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * The app shows no black list, so the fetched one is only logged.
 */
class BlackListCallback implements EMValueCallBack<List<String>> {

	@Override
	public void onSuccess(List<String> usernames) {
		Log.d(ChatMainFragment.TAG, "black list fetched: " + usernames.size());
	}

	@Override
	public void onError(int code, String message) {
		Log.e(ChatMainFragment.TAG, "fetching black list failed: " + message);
	}
}
