package com.easemob.nbang.activity;

import android.widget.Toast;

import com.easemob.EMCallBack;
import com.renbetia.consumeriw.R;

/**
 * The result of sending a message: on success the box is emptied and the list shows the message;
 * a failure is told in a toast. Both are posted to the UI thread.
 */
class ChatSendCallback implements EMCallBack {
	final ChatActivity activity;

	ChatSendCallback(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.inputText.setText("");
				activity.refreshMessages();
			}
		});
	}

	@Override
	public void onError(int code, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, activity.getString(R.string.chat_send_failed) + message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
