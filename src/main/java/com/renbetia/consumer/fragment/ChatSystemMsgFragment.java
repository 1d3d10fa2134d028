/*
 * Shows three system-message rows, each with a count and a text view, and opens the matching
 * activity when a row is tapped. The MessageListRequest built in onCreate is filled with the
 * stored user's id, phone and name and prepared again on each resume or show while not hidden.
 * Before the trader notification or platform message screen opens, a MessageReadRequest is
 * prepared for the ids stored for that row. The chat event listener is registered but no event
 * changes anything.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.activity.NBChatPlatformMsgsActivity;
import com.renbetia.consumer.activity.NBChatPublishReqsActivity;
import com.renbetia.consumer.activity.NBChatTraderNotificationsActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.MessageListRequest;
import velvalia.obfuscated.MessageReadRequest;

public class ChatSystemMsgFragment extends Fragment implements  OnClickListener , EMEventListener {
	

	
	private MessageListRequest messageListRequest;
	private MessageReadRequest messageReadRequest;
	private RelativeLayout  traderNotificationLayout;
	/**
	 * Package-private, so other classes in this package can update these views.
	 */
	TextView   traderNotificationCount;
	TextView traderNotificationText;
	private RelativeLayout publishReqsLayout;
	private TextView     publishReqsCount;
	private  TextView publishReqsText;
	private RelativeLayout platformMsgLayout;
	
	TextView   platformMsgCount;
	TextView platformMsgText;


	private boolean hiddenFlag = false;
	
	/**
	 * Ids for the read request. While a string is empty, tapping its row sends no read request.
	 * Both are package-private, so code outside this class can set them.
	 */
	String platformMsgIds = "";
	String traderNotificationIds ="";
	

	
	private void initViews(View view){
		traderNotificationLayout = (RelativeLayout) view.findViewById(R.id.mRLayoutTraderNotification);
		traderNotificationCount = (TextView) view.findViewById(R.id.mBtnTraderNotificationCount);
		traderNotificationText = (TextView) view.findViewById(R.id.mTextViewTraderNotification);
		
		traderNotificationLayout.setOnClickListener(this);
		
		
		publishReqsLayout = (RelativeLayout) view.findViewById(R.id.mRLayoutPublishReqs);
		publishReqsCount = (TextView) view.findViewById(R.id.mBtnPublishReqsCount);
		publishReqsText = (TextView) view.findViewById(R.id.mTextViewPublishReqs);
		
		
		publishReqsLayout.setOnClickListener(this);
		
		
		
		platformMsgLayout = (RelativeLayout) view.findViewById(R.id.mRLayoutPlatformMsg);
		platformMsgCount = (TextView) view.findViewById(R.id.mBtnPlatformMsgCount);
		platformMsgText = (TextView) view.findViewById(R.id.mTextViewPlatformMsg);
		platformMsgLayout.setOnClickListener(this);
		
	}
	
	/**
	 * Returns silently when the fragment is detached or the ids are empty, but calls logout2 when
	 * no user is stored. The user check comes first, so an absent user triggers logout even with
	 * empty ids. A new request and callback are built on each call; the token setter receives the
	 * user's phone and the phone setter the user's name.
	 */
	private  void sendSystemMessage(String ids , int messageType){
		BaseActivity activity = (BaseActivity)getActivity();
		if(activity ==  null ){
			return;
		}
		UserInfo userInfo  = activity.getUserInfo();
		if(userInfo == null){
			activity.logout2();
			return ;
		}
		
		if(TextUtils.isEmpty(ids)){
			return;
		}
		
		messageReadRequest = new MessageReadRequest(new SystemMsgFallbackCallback(this));
		messageReadRequest.setUid(userInfo.getUserId());
		messageReadRequest.setToken(userInfo.getPhone());
		messageReadRequest.setPhone(userInfo.getName());
		messageReadRequest.setIds(ids);
		messageReadRequest.setType(messageType);
		messageReadRequest.prepareParams();
	}
	
	 /**
	  * Must run before syncSystemMessages, which reuses this single request; onCreate calls it.
	  */
	 private void initTraderSync(){
	    	messageListRequest = new MessageListRequest(new SystemMsgCallback(this));
	    }
	    
	    /**
	     * Unlike sendSystemMessage, a missing user here just returns without logging out.
	     */
	    private  void syncSystemMessages(){
			BaseActivity activity = (BaseActivity)getActivity();
			if(activity ==  null ){
				return;
			}
			UserInfo userInfo  = activity.getUserInfo();
			if(userInfo == null){
				return;
			}
				
			messageListRequest.setUid(userInfo.getUserId());
			messageListRequest.setToken(userInfo.getPhone());
			messageListRequest.setPhone(userInfo.getName());
			messageListRequest.prepareParams();
	    }
	    
	    public void refreshCounts(){
	    	syncSystemMessages();
	    }

	    public void setHiddenFlag(boolean flag){
	    	this.hiddenFlag = flag;

	    }
	    
		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.mRLayoutTraderNotification:
				// Type 2 goes with the trader notification ids and type 1 below with the platform
				// message ids; the read request is prepared before the activity starts.
				sendSystemMessage(traderNotificationIds , 2);
				intent = new Intent(getActivity(), NBChatTraderNotificationsActivity.class);
				startActivity(intent);
				break;
			// This row prepares no read request.
			case R.id.mRLayoutPublishReqs:
				intent = new Intent(getActivity(), NBChatPublishReqsActivity.class);
				startActivity(intent);
				break;
			case R.id.mRLayoutPlatformMsg:
				sendSystemMessage(platformMsgIds ,1);
				intent = new Intent(getActivity() , NBChatPlatformMsgsActivity.class);
				startActivity(intent);
				break;
			}
			
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			initTraderSync();
		}
		

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Inflated with no parent, so layout parameters on the layout's root element are not
			// applied.
			return View.inflate(getActivity(), R.layout.fragment_chat_system_msg, null);
		}
		

		@Override
		public void onEvent(EMNotifierEvent event) {
			// New messages take an empty branch; no event changes the counts.
			switch (event.getEvent()) {
				case EventNewMessage:
					{
						
					}break;
				default:
					break;
			}
			
		}

		@Override
		public void onHiddenChanged(boolean hidden) {
			super.onHiddenChanged(hidden);
			hiddenFlag =hidden;
			if(!hidden){
				refreshCounts();
			}
		}

		@Override
		public void onResume() {
			super.onResume();
			// hiddenFlag stops a hidden fragment from syncing on resume; onHiddenChanged syncs
			// when the fragment is shown.
			if(!hiddenFlag){
				refreshCounts();
			}
	        ((ChatHelper)ChatHelper.getInstance()).pushActivity(getActivity());
	        EMChatManager.getInstance().registerEventListener(this,
					new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
							EMNotifierEvent.Event.EventOfflineMessage,
							EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
		}

		@Override
		public void onStop() {
			EMChatManager.getInstance().unregisterEventListener(this);
			((ChatHelper)ChatHelper.getInstance()).popActivity(getActivity());
			super.onStop();
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			initViews(view);
		}
			

}
