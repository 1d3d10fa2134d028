package com.renbetia.consumer;

import android.content.Intent;

import com.easemob.applib.model.HXNotifier;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.nbang.activity.ChatActivity;

/**
 * Words a new-message notification (sender and text) and opens the chat with the sender.
 */
class ChatNotificationInfoProvider implements HXNotifier.HXNotificationInfoProvider {
	final ChatHelper helper;

	ChatNotificationInfoProvider(ChatHelper helper) {
		this.helper = helper;
	}

	@Override
	public String getDisplayedText(EMMessage message) {
		if (message.getType() == EMMessage.Type.TXT) {
			return message.getFrom() + ": " + ((TextMessageBody) message.getBody()).getMessage();
		}
		return message.getFrom();
	}

	@Override
	public Intent getLaunchIntent(EMMessage message) {
		Intent intent = new Intent(UnboundedApplication.getInstance(), ChatActivity.class);
		intent.putExtra("userId", message.getFrom());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
