/*
 * Shows the trader notification list for the stored user. onCreate first runs saveContacts, which
 * reads the UserInfo from AppPrefs and, only when one exists, prepares a PrivateMessageRequest
 * reporting to ChatTraderNotificationsCallback and creates an empty MessageAdapter of type
 * TRADER_MSG. initViews then binds that adapter to the list, and the back button closes the page.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.MessageAdapter;
import com.renbetia.consumer.adapter.MessageType;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.PrivateMessageRequest;

/**
 * Trader Notifications page
 */
public class NBChatTraderNotificationsActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	
	private ListView notificationList;
	/**
	 * Stays null when no user info is stored; the list is then given a null adapter.
	 */
	MessageAdapter traderAdapter;
	
	private PrivateMessageRequest chatSession;
	private UserInfo userInfo;
	
	/**
	 * Load the user info, send the message request and create the adapter.
	 */
	private void saveContacts() {

		this.userInfo = AppPrefs.getInstance(this).getUserInfo();
		if(this.userInfo != null) {
			this.chatSession = new PrivateMessageRequest(new ChatTraderNotificationsCallback(this));
			this.chatSession.setUid(this.userInfo.getUserId());
			this.chatSession.setPhone(this.userInfo.getName());
			this.chatSession.setToken(this.userInfo.getPhone());
			// Offset 0 asks for messages from the first position.
			this.chatSession.setOffset(0);
			this.chatSession.prepareParams();
			// The adapter starts with no data and is created here so that initViews can bind it.
			this.traderAdapter = new MessageAdapter(this, null, MessageType.TRADER_MSG);
		}
	}
	
	/**
	 * Initialize the views.
	 */
	private void initViews() {
		
		this.backButton = (ImageButton) this.findViewById(R.id.mImgBtnBack);
		this.backButton.setOnClickListener(this);
		this.backButton.setVisibility(View.VISIBLE);
		
		this.titleView = (TextView) this.findViewById(R.id.mTextViewTitle);
		this.titleView.setText(R.string.msg_trader_notify);
		this.titleView.setVisibility(View.VISIBLE);
		
		this.notificationList = (ListView)this.findViewById(R.id.mListViewTraderNotification);
		this.notificationList.setAdapter(traderAdapter);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnBack:
			this.finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nb_activity_chat_trader_notifications);
		// Must run before initViews, which binds the adapter created here.
		this.saveContacts();
		this.initViews();
	}
}
