package com.renbetia.consumer.fragment;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers, off the UI thread, the recent contacts (users of conversations that hold messages) and
 * the shop's contacts (the chat account's contact list), and hands both to the fragment's handler:
 * obj is { recent ids, all ids }.
 */
class LoadContactsRunnable implements Runnable {
	final ChatMainFragment fragment;

	LoadContactsRunnable(ChatMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		List<String> recent = new ArrayList<String>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getMsgCount() > 0) {
				recent.add(conversation.getUserName());
			}
		}
		List<String> all = new ArrayList<String>(recent);
		for (String name : EMContactManager.getInstance().getContactUserNames()) {
			if (!all.contains(name)) {
				all.add(name);
			}
		}
		fragment.handler.sendMessage(fragment.handler.obtainMessage(ChatMainHandler.MSG_CONTACTS_LOADED,
				new List[] { recent, all }));
	}
}
