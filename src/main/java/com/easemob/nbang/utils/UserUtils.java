package com.easemob.nbang.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.easemob.nbang.domain.User;
import com.renbetia.consumer.ChatHelper;

import java.util.Map;

public class UserUtils {

	/**
	 * Shows the nickname of the contact with this name when one is stored, else the name itself.
	 */
	public static void setUserNick(String username, TextView textView) {
		Map contacts = ((ChatHelper) ChatHelper.getInstance()).getContactMap();
		User user = contacts == null ? null : (User) contacts.get(username);
		if (user != null && !TextUtils.isEmpty(user.getNick())) {
			textView.setText(user.getNick());
		} else {
			textView.setText(username);
		}
	}
}
