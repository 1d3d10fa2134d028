package com.renbetia.consumer.fragment;

import com.easemob.chat.EMContactListener;

import java.util.List;

/**
 * A new contact reloads the contact list.
 */
class ContactChangeListener implements EMContactListener {
	final ChatMainFragment fragment;

	ContactChangeListener(ChatMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onContactAdded(List<String> usernames) {
		fragment.startLoadThread();
	}
}
