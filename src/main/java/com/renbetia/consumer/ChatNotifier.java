package com.renbetia.consumer;

import com.easemob.applib.model.HXNotifier;

/**
 * The app's chat notifier.
 */
class ChatNotifier extends HXNotifier {
	final ChatHelper helper;

	ChatNotifier(ChatHelper helper) {
		this.helper = helper;
	}
}
