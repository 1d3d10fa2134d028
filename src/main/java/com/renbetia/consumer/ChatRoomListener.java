package com.renbetia.consumer;

import com.easemob.chat.ChatRoomChangeListener;

/**
 * Chat-room changes. The app joins no chat rooms, so there is nothing to react to.
 */
class ChatRoomListener implements ChatRoomChangeListener {
	final ChatHelper helper;

	ChatRoomListener(ChatHelper helper) {
		this.helper = helper;
	}
}
