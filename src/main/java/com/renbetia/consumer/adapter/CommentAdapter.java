/*
 * Lists comments as rows with an avatar image, several text fields, a star rating and an optional
 * reply line. The adapter keeps its own copy of the comments and rebuilds it in setComments, while
 * images are loaded through the imageLoader and displayOptions of the BaseImageAdapter parent. Row
 * views are recycled through CommentViewHolder, so each bind must set every shown value again.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Commant;

import velvalia.obfuscated.ApiClient;

public class CommentAdapter extends BaseImageAdapter {

	private Context context7;
	
	/**
	 * Private copy, so edits to the caller's list appear only after setComments.
	 */
	private List comments = new ArrayList<>();
	
	public CommentAdapter(Context context, List comments) {
		super(context, comments);
		context7 = context;
		
		if (comments != null) {
			this.comments.clear();
			this.comments.addAll(comments);
		}
	}
	
	 /**
	  * Null clears the rows instead of being ignored; either way the list is redrawn.
	  */
	 public void setComments(List comments) {
		 
		 if (comments == null) {
			 this.comments.clear();
			 this.notifyDataSetChanged();
		 } else {
			 this.comments.clear();
			 this.comments.addAll(comments);
			 this.notifyDataSetChanged();
		 }
	 }
	
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CommentViewHolder holder = null;
		
		if (convertView == null) {
			convertView = View.inflate(context7, R.layout.nb_item_of_comment_merchant, null);
			
			holder = new CommentViewHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.mImgViewAvatar);
			holder.commentorName = (TextView) convertView.findViewById(R.id.mTextViewNameOfCommentor);
			holder.commentDate = (TextView) convertView.findViewById(R.id.mTextViewDateOfCommentor);
			holder.rating = (RatingBar) convertView.findViewById(R.id.mRatingBarTotalAverage);
			holder.content = (TextView) convertView.findViewById(R.id.mTextViewContentOfCommented);
			holder.merchantReply = (TextView) convertView.findViewById(R.id.mTextViewMerchantReply);
			
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		Commant comment = (Commant) getItem(position);
		if (comment != null) {

			// The image URL is built by appending a field of the comment to ApiClient's file base
			// URL.
			imageLoader.displayImage(ApiClient.getFileBaseUrl() + comment.getContent(), holder.avatar, displayOptions);
			
			holder.commentorName.setText(comment.getCreateTime());
			holder.commentDate.setText(comment.getAvatar());
			holder.rating.setRating(comment.getScore());
			holder.content.setText(comment.getNickname());
			holder.merchantReply.setText(comment.getNickname());

			String receplyText = comment.getImageUrl();
			// The reply line is hidden for null or empty text, and visibility is set in both
			// branches so a recycled row never keeps the previous row's state.
			if (TextUtils.isEmpty(receplyText)) {
				holder.merchantReply.setVisibility(View.GONE);
			} else {
				holder.merchantReply.setVisibility(View.VISIBLE);
			}
			// The text is set even when the line is hidden; it is the reply text after a fixed
			// prefix and replaces the text set a few lines above.
			holder.merchantReply.setText("回复：" + receplyText);
		}
		
		return convertView;
	}

}
