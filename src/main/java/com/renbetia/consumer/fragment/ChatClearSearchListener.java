/*
 * Click handler that empties the chat-history search box and then hides the soft keyboard through
 * the owning fragment.
 */
package com.renbetia.consumer.fragment;

import android.view.View;

class ChatClearSearchListener implements View.OnClickListener {

    final ChatAllHistoryFragment fragment;

    ChatClearSearchListener(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEditText.getText().clear();
        fragment.hideKeyboard();
    }
}
