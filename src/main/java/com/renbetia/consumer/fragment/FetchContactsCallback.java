package com.renbetia.consumer.fragment;

import com.easemob.EMValueCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.nbang.domain.User;
import com.renbetia.consumer.ChatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the fetched contacts (memory and database) through the chat helper.
 */
class FetchContactsCallback implements EMValueCallBack<List<String>> {

	@Override
	public void onSuccess(List<String> usernames) {
		ChatHelper helper = (ChatHelper) HXSDKHelper.getInstance();
		if (helper.getContactMap() == null) {
			return;
		}
		List<User> users = new ArrayList<User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			users.add(user);
		}
		helper.saveContacts(users);
	}

	@Override
	public void onError(int code, String message) {
	}
}
