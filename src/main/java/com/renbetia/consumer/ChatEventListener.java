package com.renbetia.consumer;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

/**
 * App-wide chat events: a new message is put in the status bar while no chat screen of the app is in
 * front (the screens in front show it themselves).
 */
class ChatEventListener implements EMEventListener {
	final ChatHelper helper;

	ChatEventListener(ChatHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage && helper.activityStack.isEmpty()) {
			helper.getNotifier().onNewMsg((EMMessage) event.getData());
		}
	}
}
