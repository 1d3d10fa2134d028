/*
 * Shows a contact screen: a header with a system message button and an online service button sits
 * above an expandable list. The list has two group titles from string resources and a child list
 * that starts empty. onCreate registers contact and connection listeners, then builds the adapter
 * and a ChatUserListRequest. onViewCreated wires the views and starts a LoadContactsRunnable on a
 * background thread. The static syncConversations lets other classes pass contact ids into that
 * request together with the stored user's id.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.nbang.activity.ChatActivity;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.model.EasemobUserInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ChatUserListRequest;

public class ChatMainFragment extends Fragment implements OnClickListener, EMEventListener {
	static final String TAG = ChatMainFragment.class.getSimpleName();

	private View headerView;

	private Button sysMsgButton;
	private TextView onlineServiceButton;
	SwipeRefreshLayout refreshLayout;

	private ExpandableListView expandableListView;

	com.renbetia.consumer.adapter.ContactExpandableAdapter adapter;

	/**
	 * groups and children are the very lists handed to the adapter; groups gets two titles in
	 * initAdapters and children starts empty.
	 */
	List groups;

	List children;

	private ChatUserListRequest userListRequest;

	/**
	 * Kept so that onDestroy can remove the same instance that registerListeners added.
	 */
	private ChatConnectionListener connectionListener = null;

	List contacts = new ArrayList();

	/**
	 * ChatMainHandler is given this fragment. The no-argument Handler constructor binds to the
	 * looper of the thread that constructs the fragment.
	 */
	Handler handler = new ChatMainHandler(this);


	/**
	 * get groups from server
	 */
	static void fetchGroups() {
		// Static and fire-and-forget; the result goes to FetchGroupsCallback, and no fragment
		// instance is needed.
		HXSDKHelper.getInstance().asyncFetchGroupsFromServer(new FetchGroupsCallback());
	}
	


	private void initViews(View view) {
		headerView = View.inflate(getActivity(), R.layout.header_expand_listview, null);
		sysMsgButton = (Button) headerView.findViewById(R.id.mBtnSysMsgs);
		sysMsgButton.setOnClickListener(this);
		onlineServiceButton = (TextView) headerView.findViewById(R.id.mBtnOnlineService);
		onlineServiceButton.setOnClickListener(this);

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
		refreshLayout.setOnRefreshListener(new ChatMainRefreshListener(this));

		expandableListView = (ExpandableListView) view.findViewById(R.id.mExpandableListView);

		expandableListView.addHeaderView(headerView);

		expandableListView.setAdapter(adapter);
		expandableListView.setOnChildClickListener(new ContactChildClickListener(this));
		// A new loader thread starts on every view creation, so recreating the view runs the load
		// again.
		startLoadThread();

	}

	/**
	 * Static entry point that forwards to the private instance method of the given fragment.
	 */
	static void syncConversations(ChatMainFragment fragment, List contacts) {
		fragment.syncConversations(contacts);
	}

	/**
	 * Uses the userListRequest from initAdapters, so onCreate must have run; the same request
	 * object is reused on every call. With no stored user, nothing is set or prepared.
	 */
	private void syncConversations(List contacts) {
		UserInfo userInfo = AppPrefs.getInstance(getActivity()).getUserInfo();
		if (userInfo != null) {
			userListRequest.setUid(userInfo.getUserId());
			userListRequest.setUserIds(contacts);
			userListRequest.prepareParams();
		}

	}

	/**
	 * 从服务器获取联系人
	 */
	static void fetchContacts() {
		// Static; the result goes to FetchContactsCallback.
		HXSDKHelper.getInstance().asyncFetchContactsFromServer(new FetchContactsCallback());

	}

	/**
	 * 获取黑名单
	 */
	static void fetchBlacklist() {
		HXSDKHelper.getInstance().asyncFetchBlackListFromServer(new BlackListCallback());
	}

	private void initAdapters() {
		groups = new ArrayList();
		children = new ArrayList();

		Resources res = getResources();

		groups.add(res.getString(R.string.body_chat_last_contactor));
		groups.add(res.getString(R.string.body_chat_my_shop));

		adapter = new com.renbetia.consumer.adapter.ContactExpandableAdapter(getActivity(), groups, children);
		
		userListRequest = new ChatUserListRequest(new ContactListCallback(this));

	}

	/**
	 * 设置好友change listener
	 */
	private void registerListeners() {
		// setAppInited is called only after both the contact listener and the connection listener
		// are in place.
		EMContactManager.getInstance().setContactListener(new ContactChangeListener(this));

		connectionListener = new ChatConnectionListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		EMChat.getInstance().setAppInited();
	}

	final void startLoadThread() {
		new Thread(new LoadContactsRunnable(this)).start();
	}
	


	@Override
	public void onClick(View v) {
		// Only the online service button acts; mBtnSysMsgs and any other id do nothing.
		switch (v.getId()) {
		default:
			break;
		case R.id.mBtnSysMsgs:
			break;
		case R.id.mBtnOnlineService:
			// Opens a one-to-one chat with the fixed id "support_agent" and chatType 1. Without a
			// stored user no avatar is passed.
			Intent kefuIntent = new Intent(getActivity(), ChatActivity.class);
			kefuIntent.putExtra("userId", "support_agent");
			kefuIntent.putExtra("userName", getResources().getString(R.string.body_chat_online_custom_service));
			kefuIntent.putExtra("chatType", 1);

			EasemobUserInfo nbUser = new EasemobUserInfo();
			nbUser.setUid("support_agent");
			nbUser.setShowName(getResources().getString(R.string.body_chat_online_custom_service));

			UserInfo userInfo = AppPrefs.getInstance(getActivity()).getUserInfo();

			kefuIntent.putExtra("key_nb_user_info", nbUser);
			kefuIntent.putExtra("from_user_avatar", userInfo == null ? null : userInfo.getAvatar());

			startActivity(kefuIntent);
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// registerListeners runs before initAdapters, and both run before onViewCreated, which
		// needs the adapter.
		registerListeners();
		initAdapters();
	}

	@Override
	public void onDestroy() {
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_msg_main, container, false/* do not attach to root */);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// New-message events are only logged; offline-message and list-change events are received
		// but ignored.
		if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
			Log.i(TAG, "onEvent : name --- " + event.getEvent());
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		((ChatHelper)ChatHelper.getInstance()).pushActivity(getActivity());
        // Registered in onResume and unregistered in onStop, so events still arrive between
        // onPause and onStop.
        EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventConversationListChanged });
		
	}

	@Override
	public void onStop() {
		((ChatHelper)ChatHelper.getInstance()).popActivity(getActivity());
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

}
