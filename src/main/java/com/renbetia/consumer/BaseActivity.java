/*
 * Shared base for activities: progress and error dialog fragments, centred toasts, slide
 * transitions and chat login. The two dialogs are tracked in fields so show and dismiss calls pair
 * up, and onDestroy closes both. logout2 opens the login screen with request code 1010, and
 * onActivityResult answers that code by calling login2 with the stored user's credentials. login2
 * raises the loggingIn flag, which CancelLoginListener clears and LoginCallback checks, so a
 * cancelled login ignores its late result.
 */
package com.renbetia.consumer;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.nbang.db.UserDao;
import com.easemob.nbang.domain.User;
import com.easemob.nbang.utils.CommonUtils;
import com.renbetia.consumer.activity.NBLoginActivity;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.DeviceInfo;

/**
 * BaseActivity统一处理一些公共部分，如进度条，错误对话框等
 * 
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * Null once dismissed; a non-null fragment with no FragmentManager was removed elsewhere and
	 * is replaced by the next showProgress.
	 */
	private BaseActivity$ProgressDialogFragment progressFragment;

	/**
	 * Holds only the latest error; each showError adds a new fragment, so earlier ones stay until
	 * the user closes them.
	 */
	private BaseActivity$ErrorDialogFragment errorFragment;
	/**
	 * Static, so all activities share one instance and each successful onCreate replaces it.
	 */
	protected static DeviceInfo engine;
	/**
	 * The int overloads resolve the string resource and delegate; overloads without a cancelable
	 * argument make the dialog non-cancelable.
	 */
	public void showProgress(int resId) {
		showProgress(getResources().getString(resId));
	}

	public void showProgress(int resId, boolean cancelable) {
		showProgress(getResources().getString(resId), cancelable);
	}

	public void showProgress(String message) {
		showProgress(message, false);
	}

	/**
	 * There is only one progress fragment per activity. The first call adds it, and later calls
	 * only change its message and cancelable flag while it is still attached; a fragment that
	 * was removed, for example by cancelling, is replaced. commitAllowingStateLoss avoids an exception
	 * when called after onSaveInstanceState, but that add is not restored with the saved state.
	 */
	public void showProgress(String message, boolean cancelable) {
		if (progressFragment == null || progressFragment.getFragmentManager() == null) {
			progressFragment = BaseActivity$ProgressDialogFragment.newInstance(message,
					cancelable);
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.add(progressFragment,
					BaseActivity$ProgressDialogFragment.class.getSimpleName());
			ft.commitAllowingStateLoss();
		} else {
			progressFragment.setMessage(message);
			progressFragment.setCancelable(cancelable);

		}
	}

	public void dismissProgress() {
		// Skips a fragment never added or already removed; clearing the field makes the next
		// showProgress add a fresh one.
		if (progressFragment != null && progressFragment.getFragmentManager() != null) {
			progressFragment.dismissAllowingStateLoss();
			progressFragment = null;
		}
	}

	public void showError(int titleId, int messageId) {
		Resources resource = getResources();
		showError(resource.getString(titleId), resource.getString(messageId));
	}

	public void showError(String title, String message) {
		// Any open progress dialog is closed first so the error replaces it.
		dismissProgress();
		errorFragment = BaseActivity$ErrorDialogFragment.newInstance(title, message);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(errorFragment,
				BaseActivity$ErrorDialogFragment.class.getSimpleName());
		ft.commitAllowingStateLoss();
	}

	public void dismissError() {
		if (errorFragment != null && errorFragment.getFragmentManager() != null) {
			errorFragment.dismissAllowingStateLoss();
			errorFragment = null;
		}
	}

	public void showToast(int resId) {
		Toast toast = Toast.makeText(this, resId, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void back(View view) {
		finish();
	}


	public UserInfo getUserInfo() {
		return AppPrefs.getInstance(this).getUserInfo();
	}


	/**
	 * Marks the stored state logged out and clears the saved session, then opens login with
	 * request code 1010 for onActivityResult.
	 */
	public void logout2(){
		AppPrefs.getInstance(getApplicationContext()).setLogined(false);
		AppPrefs.getInstance(getApplicationContext()).clearAllSession();
		startActivityForResult(new Intent(this, NBLoginActivity.class), 1010);
	}
	@Override
	public void finish() {
		// overridePendingTransition must follow finish or startActivity to replace that
		// transition's default animation; back and forward use mirrored slide pairs.
		super.finish();
		overridePendingTransition(R.anim.slide_in_left_unbounded,
				R.anim.slide_out_right_unbounded);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void startActivity(Intent intent, Bundle options) {
		super.startActivity(intent, options);
		overridePendingTransition(R.anim.slide_in_right_unbounded,
				R.anim.slide_out_left_unbounded);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		overridePendingTransition(R.anim.slide_in_right_unbounded,
				R.anim.slide_out_left_unbounded);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1010 is handled whatever the result code, so any return from login retries the chat
		// login when a stored user exists and the chat client is logged out.
		switch (requestCode) {
			case 1010:
				UserInfo userInfo = AppPrefs.getInstance(this).getUserInfo();
				Log.i(BaseActivity.class.getSimpleName(),"PersonalInfoFragment onActivityResult ease login : " +
						UnboundedApplication.getInstance().getHxId());
				if (!ChatHelper.getInstance().isLogined() && userInfo != null) {
					// The stored token serves as the chat user name and the session id as the
					// password; LoginCallback later writes the user name back as the token.
					login2(userInfo.getToken(), userInfo.getSessionId(), userInfo);
				}
				break;
		}
	}
	/**
	 * Does nothing when either credential is empty, and only shows a toast when there is no
	 * network. Otherwise it raises loggingIn, shows a progress dialog and starts the SDK login;
	 * LoginCallback closes the dialog on the result.
	 */
	public void login2(final String username, final String password, UserInfo userInfo){
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			if (!CommonUtils.isNetWorkConnected(BaseActivity.this)) {
				Toast.makeText(BaseActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
				return;
			}
			loggingIn = true;
			final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this);
			// Outside taps cannot close it but back can, and that cancel clears loggingIn.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new CancelLoginListener(this));
			progressDialog.setMessage(getString(R.string.Is_landing));
			progressDialog.show();

			// 调用sdk登陆方法登陆聊天服务器
			EMChatManager.getInstance().login(username, password, new LoginCallback(this, username, password, progressDialog, userInfo));

		}
	}

	/**
	 * Set by login2 and cleared only by cancelling the login dialog; LoginCallback drops results
	 * while it is false.
	 */
	boolean loggingIn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File path;
		// The engine is built only when an external cache directory exists and is writable;
		// otherwise an alert is shown whose OK button finishes this activity.
		if ((path = getExternalCacheDir()) != null && path.canWrite())
			engine=new DeviceInfo(getApplicationContext());
		else
		new AlertDialog.Builder(this)
		.setTitle("sd卡不存在，应用将退出！")
		.setPositiveButton(android.R.string.ok, new FinishOnDismissListener(this))
		.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissProgress();
		dismissError();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onresume时，取消notification显示
		HXSDKHelper.getInstance().getNotifier().reset();

	}
	
	/**
	 * Replaces the whole in-memory contact map with three fixed entries keyed item_new_friends,
	 * item_groups and item_robots, with localized nicknames, then saves those three users to the
	 * database.
	 */
	void saveContacts(){
		Map<String, User> contacts=new HashMap<String, User>();
		// 添加user"申请与通知"
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(
				R.string.Application_and_notify);
		newFriends.setNick(strChat);
		
		contacts.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		contacts.put("item_groups", groupUser);
		
		// 添加"Robot"
		User robotUser = new User();
		String strRobot = getResources().getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		contacts.put("item_robots", robotUser);
		
		// 存入内存
		((ChatHelper) HXSDKHelper.getInstance()).setContactMap(contacts);
		// 存入db
		UserDao dao = new UserDao(this);
		List<User> users = new ArrayList<User>(contacts.values());
		dao.saveContactList(users);
	}

}
