package com.renbetia.consumer.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Shows the unread counts and first texts of trader notifications and platform messages, and keeps
 * their unread ids for the read report. A kind the server sent nothing for shows no count.
 */
class SystemMsgCallback extends RequestCallbackAdapter {
	final ChatSystemMsgFragment fragment;

	SystemMsgCallback(ChatSystemMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		if (result == null || fragment.getView() == null) {
			return;
		}
		HashMap data = (HashMap) result;
		fragment.traderNotificationIds = show(data, "trader", fragment.traderNotificationCount, fragment.traderNotificationText);
		fragment.platformMsgIds = show(data, "sys", fragment.platformMsgCount, fragment.platformMsgText);
	}

	/**
	 * Fills one entry from the keys *_of_unread_KIND_msg and returns its unread ids ("" when none).
	 */
	private static String show(HashMap data, String kind, TextView countView, TextView textView) {
		Integer size = (Integer) data.get("size_of_unread_" + kind + "_msg");
		if (size == null || size.intValue() <= 0) {
			countView.setVisibility(View.GONE);
		} else {
			countView.setText(String.valueOf(size));
			countView.setVisibility(View.VISIBLE);
		}
		if (data.containsKey("first_msg_of_unread_" + kind + "_msg")) {
			textView.setText((String) data.get("first_msg_of_unread_" + kind + "_msg"));
		}
		String ids = (String) data.get("unread_" + kind + "_msg");
		return ids == null ? "" : ids;
	}
}
