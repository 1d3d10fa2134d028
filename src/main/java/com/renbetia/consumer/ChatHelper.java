/*
 * Chat SDK helper that supplies the app's model, notifier, notification provider and event
 * listeners, and caches contacts and extra user info in memory. The caches load lazily from the
 * model once a chat id is set and are written back through it on save. When the account is removed
 * or logged in elsewhere, it clears user data, logs out and restarts the main screen alone in a
 * new task with a flag extra. Logout ends any active call first and wraps the caller's callback.
 */
package com.renbetia.consumer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.model.HXNotifier;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.nbang.domain.User;
import com.easemob.nbang.receiver.CallReceiver;
import com.renbetia.consumer.activity.NBMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import velvalia.obfuscated.AppDataStore;

public class ChatHelper extends HXSDKHelper{
	
	protected EMEventListener eventListener = null;
	
	
	/**
	 * contact list in cache
	 */
	private Map contactMap;

	/**
	 * extra user info map
	 */
	private Map extraInfoMap;

	private ProfileManager profileManager;
	/**
	 * Most recent first: pushActivity inserts at index 0 and ignores an activity already present.
	 */
	List activityStack = new ArrayList();

	public ChatHelper() {
	}
	private CallReceiver callReceiver;
	@Override
	protected HXSDKModel createModel() {
		return new ChatModel(appContext);
	}
	
	@Override
	protected void initHXOptions() {
		super.initHXOptions();
		// Applies the model's chatroom-owner-leave setting on top of the base options.
		EMChatManager.getInstance().getChatOptions()
				.allowChatroomOwnerLeave(getDemoModel().isChatroomOwnerLeaveAllowed());
		
	}
	
	@Override
	protected void initListener(){
		super.initListener();
		IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction());
		// The receiver is created once and reused across calls.
		if(callReceiver == null){
			callReceiver = new CallReceiver();
		}

		//注册通话广播接收者
		appContext.registerReceiver(callReceiver, callFilter);
		registerListeners();

	}

	protected void registerListeners() {
		eventListener = new ChatEventListener(this);
		EMChatManager.getInstance().registerEventListener(eventListener);
		EMChatManager.getInstance().addChatRoomChangeListener(new ChatRoomListener(this));
	}
	@SuppressLint("InlinedApi")
	@Override
	protected void onCurrentAccountRemoved() {
		// 清空用户数据
		AppDataStore dataStore = AppDataStore.getInstance(appContext);
		if (dataStore != null) {
			dataStore.clearUserData();
		}

		// Logs out with device-token unbinding only while the SDK reports a login.
		if (ChatHelper.getInstance().isLogined()) {
			ChatHelper.getInstance().logout(true, null);
		}
		Intent intent = new Intent(appContext, NBMainActivity.class);
		// NEW_TASK is required to start from the application context; CLEAR_TASK drops existing
		// activities so the main screen starts alone with the account_removed extra.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("account_removed", true);
		appContext.startActivity(intent);
	}
	
	
	@SuppressLint("InlinedApi")
    @Override
    protected void onConnectionConflict() {
	    //聊天账号异地登陆
        AppDataStore dataStore = AppDataStore.getInstance(appContext);
        if (dataStore != null) {
            dataStore.clearUserData();
        }
        if (ChatHelper.getInstance().isLogined()) {
            ChatHelper.getInstance().logout(true, null);
        }
        Intent intent = new Intent(appContext, NBMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Same teardown as account removal, but the main screen receives the conflict extra.
        intent.putExtra("conflict", true);
        appContext.startActivity(intent);
	}
	
	@Override
	protected void onConnectionConnected(){
	    super.onConnectionConnected();
	}
	
	@Override
	protected void onConnectionDisconnected(int error) {
	    super.onConnectionDisconnected(error);
	}
	
	@Override
	public HXNotifier createNotifier() {
		return new ChatNotifier(this);
	}
	
	@Override
	public HXSDKModel getModel() {
		// Both getModel and getDemoModel cast hxModel, which createModel builds as a ChatModel.
		return  (ChatModel) hxModel;
	}

	@Override
	public synchronized boolean onInit(Context context) {
		// The profile manager is set up only when the base init returns true; otherwise false is
		// passed on.
		if(super.onInit(context)){
			getProfileManager().init(context);
			EMChatManager.getInstance().setGCMProjectNumber("YOUR_GCM_PROJECT_NUMBER");
			return true;
		}
		return false;
	}
	public void pushActivity(Activity activity) {
		if (!activityStack.contains(activity)) {
			activityStack.add(0, activity);
		}
	}
	public void popActivity(Activity activity) {
		activityStack.remove(activity);
	}
	
	/**
	 * save single contact
	 */
	public void saveContact(User user){
		// contactMap must already be non-null, from setContactMap or a getContactMap load; a user
		// with the same user name is replaced.
		contactMap.put(user.getUsername(), user);
		getDemoModel().saveContact(user);
	}
	
	/**
	 * save contact List
	 * 
	 * @param contactList
	 */
	public void saveContacts(List contactList) {
		// Entries merge by user name with later ones winning, then the whole cache, not only the
		// new list, is saved to the model.
		for(User user : (List<User>) contactList){
			contactMap.put(user.getUsername(),user);
		}
		ArrayList users = new ArrayList(contactMap.values());
		getDemoModel().saveContactList(users);
	}

	/**
	 * 获取内存中好友user list
	 * 
	 * @return
	 */
	public Map getContactMap() {
		// Loads from the model only when a chat id is set and nothing is cached; without an id it
		// returns null or whatever was set.
		if (getHXId() != null && contactMap == null) {
			contactMap = getDemoModel().loadContactMap();
		}

		return contactMap;
	}
	
	/**
	 * 设置好友user list到内存中
	 * 
	 * @param contactList
	 */
	public void setContactMap(Map contactList) {
		this.contactMap = contactList;
	}
	
	public Map getExtraInfoMap() {
        if (getHXId() != null && extraInfoMap == null) {
            extraInfoMap = getDemoModel().loadExtraInfoMap();
        }
        return extraInfoMap;
    }

    public void setExtraInfoMap(Map extraInfoMap) {
        this.extraInfoMap = extraInfoMap;
    }
    
    public ProfileManager getProfileManager(){
		if (profileManager == null) {
			profileManager = new ProfileManager();
		}
		return profileManager;
	}
	/**
	 * 监听Notification中的内容
	 */
	@Override
	protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
		return  new ChatNotificationInfoProvider(this);
	}

	public ChatModel getDemoModel(){
		return (ChatModel) hxModel;
	}
	public boolean hasChoice(EMMessage message){
		try {
			// Any failure, such as a message without a msgtype JSON attribute, is swallowed and
			// counts as no choice.
			JSONObject jsonObject = message.getJSONObjectAttribute("msgtype");
			if(jsonObject.has("choice")){
				return true;
			}
		}catch (Exception e){

		}
		return false;
	}

	public String getChoiceTitle(EMMessage message){
		String title = "";
		try {
			// Returns the empty string when msgtype or its choice object is missing or unreadable.
			JSONObject jsonObject = message.getJSONObjectAttribute("msgtype");
			if(jsonObject.has("choice")){
				JSONObject choiceOb = jsonObject.getJSONObject("choice");
				title = choiceOb.getString("title");
			}
		}catch (Exception e){

		}
		return title;
	}
	void endCall2(){
		try {
			// Errors while ending the call are printed and ignored so logout still proceeds.
			EMChatManager.getInstance().endCall();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		endCall2();
		super.logout(unbindDeviceToken, new LogoutCallback(this, callback));
	}

}
