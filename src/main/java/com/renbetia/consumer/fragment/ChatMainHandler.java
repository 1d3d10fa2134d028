package com.renbetia.consumer.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * On the UI thread: keeps the recent contact ids and asks the server for every loaded user's info.
 */
class ChatMainHandler extends Handler {
	static final int MSG_CONTACTS_LOADED = 1;

	final ChatMainFragment fragment;

	ChatMainHandler(ChatMainFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_CONTACTS_LOADED) {
			List[] lists = (List[]) msg.obj;
			fragment.contacts.clear();
			fragment.contacts.addAll(lists[0]);
			ChatMainFragment.syncConversations(fragment, lists[1]);
		}
	}
}
