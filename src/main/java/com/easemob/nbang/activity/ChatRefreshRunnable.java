package com.easemob.nbang.activity;

class ChatRefreshRunnable implements Runnable {
	final ChatActivity activity;

	ChatRefreshRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshMessages();
	}
}
