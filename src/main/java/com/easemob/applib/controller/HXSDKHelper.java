package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMValueCallBack;
import com.easemob.applib.model.HXNotifier;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.List;

/**
 * Chat glue shared by the app: the one instance (the subclass created first), the chat id and password
 * of the logged-in user, the notifier, and hooks for connection changes.
 */
public abstract class HXSDKHelper {

	private static HXSDKHelper me;

	protected Context appContext;

	protected HXSDKModel hxModel;

	private HXNotifier notifier;

	private String hxId;

	private String password;

	protected HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	/**
	 * Runs on every application start with that start's context.
	 */
	public synchronized boolean onInit(Context context) {
		appContext = context;
		hxModel = createModel();
		initHXOptions();
		notifier = createNotifier();
		notifier.init(appContext);
		notifier.setNotificationInfoProvider(getNotificationListener());
		initListener();
		return true;
	}

	protected abstract HXSDKModel createModel();

	public HXSDKModel getModel() {
		return hxModel;
	}

	protected void initHXOptions() {
	}

	protected void initListener() {
		EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
			@Override
			public void onConnected() {
				onConnectionConnected();
			}

			@Override
			public void onDisconnected(int error) {
				onConnectionDisconnected(error);
			}
		});
	}

	protected void onCurrentAccountRemoved() {
	}

	protected void onConnectionConflict() {
	}

	protected void onConnectionConnected() {
	}

	protected void onConnectionDisconnected(int error) {
	}

	public HXNotifier createNotifier() {
		return new HXNotifier();
	}

	protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
		return null;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	public String getHXId() {
		return hxId;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Logged in while both the chat id and the password are known; logout forgets the password.
	 */
	public boolean isLogined() {
		return hxId != null && password != null;
	}

	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		setPassword(null);
		EMChatManager.getInstance().logout(callback);
	}

	public void asyncFetchGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
		callback.onSuccess(EMGroupManager.getInstance().getAllGroups());
	}

	public void asyncFetchContactsFromServer(EMValueCallBack<List<String>> callback) {
		callback.onSuccess(EMContactManager.getInstance().getContactUserNames());
	}

	public void asyncFetchBlackListFromServer(EMValueCallBack<List<String>> callback) {
		callback.onSuccess(EMContactManager.getInstance().getBlackListUsernames());
	}
}
