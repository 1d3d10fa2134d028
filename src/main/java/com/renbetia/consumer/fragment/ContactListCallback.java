package com.renbetia.consumer.fragment;

import com.renbetia.consumer.model.EasemobUserInfo;

import java.util.ArrayList;
import java.util.List;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Fills the two groups from the server's user infos: users among the recent contacts go to recent
 * contacts (group 0), the others to my shop (group 1).
 */
class ContactListCallback extends RequestCallbackAdapter {
	final ChatMainFragment fragment;

	ContactListCallback(ChatMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		if (result == null) {
			return;
		}
		List recent = new ArrayList();
		List shop = new ArrayList();
		for (Object item : (List) result) {
			EasemobUserInfo info = (EasemobUserInfo) item;
			if (fragment.contacts.contains(info.getUserName())) {
				recent.add(info);
			} else {
				shop.add(info);
			}
		}
		fragment.children.clear();
		fragment.children.add(recent);
		fragment.children.add(shop);
		fragment.adapter.updateData(fragment.groups, fragment.children);
	}
}
