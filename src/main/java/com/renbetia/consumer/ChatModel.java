package com.renbetia.consumer;

import android.content.Context;

import com.easemob.applib.model.HXSDKModel;
import com.easemob.nbang.db.UserDao;
import com.easemob.nbang.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's chat data: contacts in the chat database.
 */
public class ChatModel extends HXSDKModel {

	public ChatModel(Context context) {
		super(context);
	}

	public boolean isChatroomOwnerLeaveAllowed() {
		return true;
	}

	public void saveContact(User user) {
		new UserDao(context).saveContact(user);
	}

	public void saveContactList(List contactList) {
		new UserDao(context).saveContactList(contactList);
	}

	public Map loadContactMap() {
		return new UserDao(context).getContactList();
	}

	/**
	 * The app stores no robot users, so the map of their extra info starts empty.
	 */
	public Map loadExtraInfoMap() {
		return new HashMap();
	}
}
