package com.renbetia.consumer.fragment;

import com.easemob.EMConnectionListener;

/**
 * Once chat is connected, groups, contacts and the black list are fetched again.
 */
class ChatConnectionListener implements EMConnectionListener {
	final ChatMainFragment fragment;

	ChatConnectionListener(ChatMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConnected() {
		ChatMainFragment.fetchGroups();
		ChatMainFragment.fetchContacts();
		ChatMainFragment.fetchBlacklist();
	}

	@Override
	public void onDisconnected(int error) {
	}
}
