package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.nbang.activity.ChatActivity;
import com.renbetia.consumer.UnboundedApplication;
import com.renbetia.consumer.model.EasemobUserInfo;

/**
 * Opens the chat of the tapped conversation. List position 0 is the search-bar header; the adapter
 * reads conversations at position - 1, so the list position is passed as it is.
 */
class ChatHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final ChatAllHistoryFragment fragment;
	final String cantChatWithYourselfMsg;

	ChatHistoryItemClickListener(ChatAllHistoryFragment fragment, String cantChatWithYourselfMsg) {
		this.fragment = fragment;
		this.cantChatWithYourselfMsg = cantChatWithYourselfMsg;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			return;
		}
		EMConversation conversation = (EMConversation) fragment.adapter.getItem(position);
		String username = conversation.getUserName();
		if (username.equals(UnboundedApplication.getInstance().getHxId())) {
			Toast.makeText(fragment.getActivity(), cantChatWithYourselfMsg, Toast.LENGTH_SHORT).show();
			return;
		}
		// Without the user's info from the server there is nothing to open the chat with.
		Intent intent = fragment.putChatExtras(new Intent(fragment.getActivity(), ChatActivity.class), username,
				(EasemobUserInfo) fragment.adapter.getUserInfoAt(position));
		if (intent != null) {
			fragment.startActivity(intent);
		}
	}
}
