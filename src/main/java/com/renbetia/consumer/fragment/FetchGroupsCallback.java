package com.renbetia.consumer.fragment;

import android.util.Log;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMGroup;

import java.util.List;

/**
 * The app shows no group list, so fetched groups are only logged.
 */
class FetchGroupsCallback implements EMValueCallBack<List<EMGroup>> {

	@Override
	public void onSuccess(List<EMGroup> groups) {
		Log.d(ChatMainFragment.TAG, "groups fetched: " + groups.size());
	}

	@Override
	public void onError(int code, String message) {
		Log.e(ChatMainFragment.TAG, "fetching groups failed: " + message);
	}
}
