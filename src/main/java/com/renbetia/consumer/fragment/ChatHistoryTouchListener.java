package com.renbetia.consumer.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the list hides the keyboard; the touch still reaches the list.
 */
class ChatHistoryTouchListener implements View.OnTouchListener {
	final ChatAllHistoryFragment fragment;

	ChatHistoryTouchListener(ChatAllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.hideKeyboard();
		return false;
	}
}
