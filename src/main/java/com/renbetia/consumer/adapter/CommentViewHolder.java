/*
 * Caches the avatar, text, rating and reply views of one CommentAdapter row so getView skips
 * repeated lookups.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {
	
	ImageView avatar;
	TextView commentorName;
	TextView commentDate;
	RatingBar rating;
	TextView content;
	TextView merchantReply;
	final CommentAdapter adapter;

	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
