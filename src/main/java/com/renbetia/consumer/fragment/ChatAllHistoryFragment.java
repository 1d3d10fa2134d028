/*
 * Shows the user's chat conversations as a list with a search bar that can be swiped to refresh.
 * onCreate loads each conversation that has messages from EMChatManager into the shared
 * conversations list, ordered by ConversationTimeComparator over last-message time. It builds the
 * adapter on that list and asks ChatUserListRequest about the partner ids. onViewCreated then
 * wires the views to that adapter. The list is reloaded in place when the fragment is shown, when
 * it resumes while not hidden, and when a one-to-one new-message event arrives.
 */
package com.renbetia.consumer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.nbang.db.InviteMessgeDao;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.model.EasemobUserInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ChatUserListRequest;

public class ChatAllHistoryFragment extends Fragment implements EMEventListener , com.renbetia.consumer.adapter.ItemDeleteListener {
    private ChatUserListRequest userListRequest;
    private InputMethodManager inputMethodManager;
    SwipeRefreshLayout refreshLayout;
    EditText searchEditText;
    ImageButton clearButton;
    com.renbetia.consumer.adapter.ConversationAdapter adapter;
    private ListView listView;
    /**
     * Holds the last state from onHiddenChanged or setHiddenFlag; while true, onResume skips the
     * reload.
     */
    private boolean hiddenFlag = false;

    // 会话列表
    private List conversations = new ArrayList();
    
	/**
	 * Returns null when the intent is null, the id is empty or the info is null; the single |
	 * evaluates all three tests. The sender avatar is read from the stored user in AppPrefs, so a
	 * stored user is needed.
	 */
	final Intent putChatExtras(Intent i, String toUserId, EasemobUserInfo toUserInfo) {
		if (i == null | TextUtils.isEmpty(toUserId) | toUserInfo == null) {
			return null;
		}
		i.putExtra("userId", toUserId);
		if (toUserInfo != null) {
			i.putExtra("userName", toUserInfo.getNickName());
			i.putExtra("key_nb_user_info", toUserInfo);
			String myAvatarUrl = AppPrefs.getInstance(getActivity()).getUserInfo().getAvatar();
			i.putExtra("from_user_avatar", myAvatarUrl);
		}
		return i;
	}

	
    
    /**
     * Needs the adapter that initData builds in onCreate, because it is attached to the list here;
     * the search bar is added as a header view before setAdapter.
     */
    private void initViews(View view){
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
		refreshLayout.setOnRefreshListener(new ChatHistoryRefreshListener(this));

		View header = View.inflate(getActivity(), R.layout.search_bar, null);
		searchEditText = (EditText) header.findViewById(R.id.mEditTextQuery);
		searchEditText.addTextChangedListener(new ChatSearchTextWatcher(this));
		
		clearButton = (ImageButton) header.findViewById(R.id.mImgBtnClear);
		clearButton.setOnClickListener(new ChatClearSearchListener(this));
		// Resolved once here and handed to the item click listener.
		final String cant_chat_with_yourself = getResources().getString(R.string.Cant_chat_with_yourself);

		
		listView = (ListView) view.findViewById(R.id.mListView);
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ChatHistoryItemClickListener(this , cant_chat_with_yourself));
		listView.setOnTouchListener(new ChatHistoryTouchListener(this));
    	
    }
	
	@SuppressWarnings("unchecked")
	private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
		// Sorts in place with ConversationTimeComparator; loadConversations catches any exception
		// from here and keeps the unsorted order.
		Collections.sort(conversationList, new ConversationTimeComparator(this));
	}
	
	private void initData(){
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        conversations.addAll(loadConversations());
    	adapter = new com.renbetia.consumer.adapter.ConversationAdapter(getActivity(),this, conversations , null);
        syncConversationUsers();
	}
	
	private void syncConversationUsers(){
        if(conversations != null && conversations.size() > 0 ){
        	ArrayList<String> userIds = new ArrayList<String>();
        	for (EMConversation conversation : (List<EMConversation>) conversations) {
        		userIds.add(conversation.getUserName());
			}

        	UserInfo userInfo = AppPrefs.getInstance(getActivity()).getUserInfo();
        	userListRequest = new  ChatUserListRequest(new ChatAllHistoryCallback(this));
        	userListRequest.setUserIds(userIds);
        	if(userInfo != null){
        		userListRequest.setUid(userInfo.getUserId());
        		userListRequest.prepareParams();
        	}
        }
		
	}
	

	/**
	 * 获取所有会话
	 */
	private List loadConversations() {
		// get all conversations
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		// Holds the lock on the SDK's table while iterating its values, which guards against other
		// code that synchronizes on the same Hashtable.
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				// Skips conversations with no messages, which also keeps getLastMessage from being
				// called on an empty conversation.
				if (conversation.getAllMessages().size() != 0) {
					sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		try {
			sortConversations(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Drops the timestamps and keeps only the conversations in sorted order; an empty table
		// gives an empty list.
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}
    


	/**
	 * Relies on inputMethodManager, which initData sets. Does nothing when the window's soft input
	 * mode is SOFT_INPUT_STATE_HIDDEN or no view has focus.
	 */
	void hideKeyboard() {
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}


	@Override
	public void onItemDelete(int position) {
        // Reads the adapter item at position + 1, so a reported position of 0 deletes the
        // adapter's item 1. The conversation is removed from the chat SDK (third argument true),
        // then its invite messages are removed from the local database, then it is removed from
        // the adapter.
        EMConversation tobeDeleteCons = (EMConversation) adapter.getItem(position + 1);
        // 删除此会话
        EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), true);
        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
        inviteMessgeDao.deleteMessage(tobeDeleteCons.getUserName());
        adapter.removeConversation(tobeDeleteCons);
	}
	
	public void setHiddenFlag(boolean flag){
		this.hiddenFlag = flag;

	}
	
	/**
	 * Clears and refills the same list instance the adapter was created with, then passes it to
	 * the adapter. The null check covers a call before onCreate has built the adapter. Each
	 * refresh also issues a new user-info request.
	 */
	public void refreshConversations(){
		conversations.clear();
		conversations.addAll( loadConversations());
        if (adapter != null) {
        	adapter.setConversations(conversations);
        }
        syncConversationUsers();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData runs here, before onViewCreated, so the adapter exists when initViews attaches
		// it.
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragmet_msg_conversition_history, container , false);
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		// Only EventNewMessage is acted on; offline-message and ack events fall through to
		// default.
		switch (event.getEvent()) {
		case EventNewMessage: // 普通消息
		{
			EMMessage message = (EMMessage) event.getData();
			
			// 提示新消息
			if (message.getChatType() != ChatType.GroupChat && message.getChatType() != ChatType.ChatRoom){
				String userNick = message.getFrom();
				HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(message);
				Activity activity = getActivity();
				// getActivity returns null once the fragment is detached, and the refresh is then
				// skipped; runOnUiThread moves the list update onto the UI thread.
				if (activity != null) {
					activity.runOnUiThread(new RefreshHistoryRunnable(this));
				}
			}else{
				String userNick = message.getTo();
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		hiddenFlag = hidden;
		// Becoming visible reloads the list; becoming hidden only records the flag.
		if(!hidden){
			refreshConversations();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if(!hiddenFlag){
			refreshConversations();
		}
        ((ChatHelper)ChatHelper.getInstance()).pushActivity(getActivity());
        // Registered on every resume and unregistered in onPause. pushActivity here is paired with popActivity in onStop.
        EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
	}

	@Override
	public void onPause() {
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onPause();
	}

	@Override
	public void onStop() {
        ((ChatHelper)ChatHelper.getInstance()).popActivity(getActivity());
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}



    
}
