package com.renbetia.consumer;

import com.easemob.EMCallBack;

/**
 * Clears the helper's cached contacts and robot users once chat is logged out, then passes the result
 * on to the caller's callback, if any.
 */
class LogoutCallback implements EMCallBack {
	final ChatHelper helper;
	final EMCallBack callback;

	LogoutCallback(ChatHelper helper, EMCallBack callback) {
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		helper.setContactMap(null);
		helper.setExtraInfoMap(null);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onError(int code, String message) {
		if (callback != null) {
			callback.onError(code, message);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (callback != null) {
			callback.onProgress(progress, status);
		}
	}
}
