/*
 * Receives the result of the chat login started by BaseActivity.login2, holding the credentials,
 * progress dialog and stored user. Both outcomes return at once when loggingIn is false. On
 * success it records the chat id and password, loads local groups and conversations and seeds the
 * default contacts; if that throws, LoginFailureTask runs on the UI thread. An error posts
 * LoginErrorTask with the SDK message.
 */
package com.renbetia.consumer;

import android.app.ProgressDialog;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;

class LoginCallback implements EMCallBack {
    final BaseActivity activity;
    final String username;
    final String password;
    final ProgressDialog progressDialog;
    final UserInfo userInfo;
    LoginCallback(BaseActivity activity, String username, String password, ProgressDialog progressDialog, UserInfo userInfo){
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.progressDialog = progressDialog;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess() {
        if(!((BaseActivity)activity).loggingIn){
            return;
        }
        UnboundedApplication.getInstance().setHxId(username);
        UnboundedApplication.getInstance().setPassword(password);

        // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
        // ** manually load all local groups and conversation
        try {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            activity.saveContacts();
        } catch (Exception e) {
            e.printStackTrace();
            // 取好友或者群聊失败
            activity.runOnUiThread(new LoginFailureTask(this));
            return;
        }
        // A failed nickname update is only logged; login still completes.
        if (!EMChatManager.getInstance().updateCurrentUserNick(UnboundedApplication.currentUserNick.trim())) {
            Log.e("LoginActivity", "update current user nick fail");
        }
        // Dismissed only while the activity is alive and the dialog showing, so a finished
        // activity's window is not touched.
        if (!activity.isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // With no user passed in, the token is set on the user read from AppPrefs instead.
        if(userInfo == null){
            UserInfo sessionToken = AppPrefs.getInstance(activity).getUserInfo();
            sessionToken.setToken(username);
        }else {
            userInfo.setToken(username);
        }

    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(final int code, final String message) {
        if(!((BaseActivity)activity).loggingIn){
            return;
        }
        activity.runOnUiThread(new LoginErrorTask(this, message));
    }
}
