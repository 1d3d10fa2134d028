package com.renbetia.consumer.fragment;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Once the server has marked the messages read, the counts are loaded again.
 */
class SystemMsgFallbackCallback extends RequestCallbackAdapter {
	final ChatSystemMsgFragment fragment;

	SystemMsgFallbackCallback(ChatSystemMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		if (result != null) {
			fragment.refreshCounts();
		}
	}
}
