package com.renbetia.consumer.fragment;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * Newest last message first.
 */
class ConversationTimeComparator implements Comparator<Pair<Long, EMConversation>> {
	final ChatAllHistoryFragment fragment;

	ConversationTimeComparator(ChatAllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
		return b.first.compareTo(a.first);
	}
}
