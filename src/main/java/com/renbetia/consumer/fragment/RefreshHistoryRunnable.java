package com.renbetia.consumer.fragment;

class RefreshHistoryRunnable implements Runnable {
	final ChatAllHistoryFragment fragment;

	RefreshHistoryRunnable(ChatAllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshConversations();
	}
}
