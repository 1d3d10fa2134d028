package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.easemob.nbang.activity.ChatActivity;
import com.renbetia.consumer.model.EasemobUserInfo;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;

/**
 * Opens the chat with the tapped contact, with the same extras as the online-service button.
 */
class ContactChildClickListener implements ExpandableListView.OnChildClickListener {
	final ChatMainFragment fragment;

	ContactChildClickListener(ChatMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		EasemobUserInfo contact = (EasemobUserInfo) fragment.adapter.getChild(groupPosition, childPosition);
		Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
		intent.putExtra("userId", contact.getUserName());
		intent.putExtra("userName", contact.getNickName());
		intent.putExtra("chatType", 1);
		intent.putExtra("key_nb_user_info", contact);
		UserInfo userInfo = AppPrefs.getInstance(fragment.getActivity()).getUserInfo();
		intent.putExtra("from_user_avatar", userInfo.getAvatar());
		fragment.startActivity(intent);
		return true;
	}
}
