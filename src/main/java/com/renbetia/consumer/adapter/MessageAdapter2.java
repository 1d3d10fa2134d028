/*
 * Shows a chat-style list of translation messages in two layouts chosen by each message's type.
 * getItemViewType decides both which layout is inflated and which text view is bound; the text
 * views and play button carry their Message as the view tag, which onClick and onLongClick read
 * back. A long press on a text opens a popup whose copy item writes that text to the clipboard,
 * and a tap on the play button is forwarded to the MessageClickListener.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Message;

import velvalia.obfuscated.MessageClickListener;

public class MessageAdapter2 extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Package-private so CopyClickListener can reach the clipboard service through it.
	 */
	Context context;
	/**
	 * Holds the caller's list itself, not a copy, so clear() empties that list as well.
	 */
	private List messages = new ArrayList<>();
	private MessageClickListener audioPlayer = null;
	
	public MessageAdapter2(Context context, List messages, MessageClickListener audioPlayer) {
		this.context = context;
		if (messages != null) {
			this.messages  = messages;
			this.audioPlayer = audioPlayer;
		}
	}
	
	/**
	 * A new popup is built on each call; the transparent background together with
	 * setOutsideTouchable lets a touch outside close it.
	 */
	private void showCopyPopup(TextView copyView, Message msg) {
		final PopupWindow popupWindow = new PopupWindow(context);
		
		View contentView = View.inflate(context, R.layout.menu_of_machine_translate_msg, null);
		
		TextView copyMsgText = (TextView) contentView.findViewById(R.id.mTextViewCopy);
		
		copyMsgText.setOnClickListener(new CopyClickListener(this, popupWindow, copyView));
		
		popupWindow.setContentView(contentView);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popupWindow.setOutsideTouchable(true);

		popupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);

		// Show the popup horizontally centred just above the message text
		Drawable drawable = context.getResources().getDrawable(R.drawable.ic_machine_translate_copy);
		int iconWidth = drawable.getIntrinsicWidth();
		int iconHeight = drawable.getIntrinsicHeight();
		int copyViewWidth = copyView.getWidth();
		int copyViewHeight = copyView.getHeight();
		// showAsDropDown places the popup below the anchor's bottom-left corner, so subtracting
		// the view and icon heights lifts it above the view; for a 300x80 view and a 60x40 icon, x
		// = (300-60)/2 = 120 and y = -40-80 = -120.
		int yOff = -iconHeight -copyViewHeight;
		int x_min = (copyViewWidth - iconWidth) / 2;
		popupWindow.showAsDropDown(copyView, x_min, yOff);
	}

	public void clear() {
		messages.clear();
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range index yields null instead of throwing, which lets getItemViewType fall
		// back to the default type.
		Object object = null;
		try {
			object = messages.get(position);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// ListView requires each item type to lie between 0 and this count minus one, so message
		// types must be 0 or 1.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		
		Message msg = (Message) getItem(position);
		if (msg != null) {

			return msg.getType();
		}
		
		// BaseAdapter's default type, 0, is used when no message exists at the position.
		return super.getItemViewType(position);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MessageViewHolder2 holder = null;
		// ListView hands back only a recycled view of the same type, so the layout and long-click
		// listener chosen here stay valid for later binds.
		if (convertView == null) {
			int type = getItemViewType(position);
			if (type == 1) {
				convertView = View.inflate(context, R.layout.item_from_msg, null);
			} else {
				convertView = View.inflate(context, R.layout.item_to_msg, null);
				
			}
			
			holder = new MessageViewHolder2(this);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.mRLayoutMachineMsg);
			holder.languageIcon = (ImageView) convertView.findViewById(R.id.mImgViewLanguageType);
			
			holder.fromMessageText = (TextView) convertView.findViewById(R.id.mTextViewFromMsg);
			holder.toMessageText = (TextView) convertView.findViewById(R.id.mTextViewToMsg);
			if (type == 1) {
				holder.fromMessageText.setOnLongClickListener(this);
			} else {
				holder.toMessageText.setOnLongClickListener(this);
			}
			holder.playAudioButton = (ImageView) convertView.findViewById(R.id.mImgViewPlayAudio);
			holder.playAudioButton.setOnClickListener(this);
			
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder2) convertView.getTag();
		}
		
		Message msg = (Message) getItem(position);
		// The tag is reset on every bind because the button is reused across rows and onClick
		// reads the Message from it.
		holder.playAudioButton.setTag(msg);
		
		int type = getItemViewType(position);
		if (type == 1) {
			holder.fromMessageText.setText(msg.getTitle());
			holder.fromMessageText.setVisibility(View.VISIBLE);
			holder.fromMessageText.setTag(msg);
			holder.toMessageText.setVisibility(View.GONE);
		} else {
			holder.toMessageText.setText(msg.getBody());
			holder.fromMessageText.setVisibility(View.GONE);
			holder.toMessageText.setVisibility(View.VISIBLE);
			holder.toMessageText.setTag(msg);
		}
		
		if (msg.getType() == 0) {
			holder.languageIcon.setImageResource(R.drawable.ic_machine_translate_to_avatar);
		} else {
			holder.languageIcon.setImageResource(R.drawable.ic_machine_translate_from_avatar);
		}
		return convertView;
	}
	
	@Override
	public void onClick(View view) {
		// Only the play button is handled; a tap is forwarded only when its tag holds a Message
		// and a MessageClickListener is set.
		int id = view.getId();
		switch (id) {
		case R.id.mImgViewPlayAudio:
			Message msg = (Message) view.getTag();
			if (msg != null && audioPlayer != null) {
				audioPlayer.onClick2(msg, view);
			}
			break;
		}
	}

	@Override
	public boolean onLongClick(View view) {
		// Returns true when the popup is shown and also when the view's tag holds no Message.
		boolean isLongClicked = false;
		
		int id = view.getId();
		switch (id) {
		case R.id.mTextViewFromMsg:
		case R.id.mTextViewToMsg:
			Message msg = (Message) view.getTag();
			if (msg != null) {
				showCopyPopup((TextView) view, msg);
				isLongClicked = true;
			} else {
				isLongClicked = true;
			}
			break;
		}
		
		return isLongClicked;
	}
}
