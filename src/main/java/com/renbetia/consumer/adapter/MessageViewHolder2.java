/*
 * Caches the layout, language icon, both message text views and play button of one MessageAdapter2
 * row.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MessageViewHolder2 {

	RelativeLayout layout;
	ImageView  languageIcon;
	TextView fromMessageText;
	TextView toMessageText;
	ImageView playAudioButton;
	final MessageAdapter2 adapter;

	MessageViewHolder2(MessageAdapter2 adapter) {
		this.adapter = adapter;
	}
}
