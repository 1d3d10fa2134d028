/*
 * Swipe-to-refresh handler for the chat history list: it reloads the conversations through the
 * fragment, then stops the spinner straight away.
 */
package com.renbetia.consumer.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChatAllHistoryFragment fragment;

    ChatHistoryRefreshListener(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshConversations();
        fragment.refreshLayout.setRefreshing(false);
    }
}
