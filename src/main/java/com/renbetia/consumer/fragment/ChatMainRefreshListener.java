package com.renbetia.consumer.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatMainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final ChatMainFragment fragment;

	ChatMainRefreshListener(ChatMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.startLoadThread();
		fragment.refreshLayout.setRefreshing(false);
	}
}
