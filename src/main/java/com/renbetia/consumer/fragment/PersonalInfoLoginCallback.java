/*
 * Receives the chat SDK's login result for the personal-info screen. Results are handled only
 * while the fragment's isLoggingIn flag is set, so a login cancelled through
 * PersonalInfoCancelListener is ignored. On success it stores the chat id and password in the
 * application, loads groups and conversations, saves special contacts, updates the nick, closes
 * the progress dialog and records the username as the token. On error it passes the message to
 * PersonalInfoLoginFailureRunnable on the UI thread.
 */
package com.renbetia.consumer.fragment;

import android.app.ProgressDialog;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.renbetia.consumer.UnboundedApplication;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;

class PersonalInfoLoginCallback implements EMCallBack {

    final PersonalInfoFragment fragment;
    final String username;
    final String password;
    final ProgressDialog progressDialog;
    /**
     * Optional user record that receives the token. When it is null, the user info held in
     * AppPrefs is updated instead.
     */
    final UserInfo userInfo;

    PersonalInfoLoginCallback(PersonalInfoFragment fragment, String username, String password,
                              ProgressDialog progressDialog, UserInfo userInfo) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
        this.progressDialog = progressDialog;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess() {
        if (fragment.isLoggingIn) {
            UnboundedApplication.getInstance().setHxId(username);
            UnboundedApplication.getInstance().setPassword(password);

            try {
                // Load all of groups and conversations.
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();

                fragment.saveSpecialContacts();
            } catch (Exception ex) {
                ex.printStackTrace();

                // Loading failed part way, so PersonalInfoLogoutRunnable undoes the session on the
                // UI thread, and the return skips the nick, dialog and token steps.
                fragment.getActivity().runOnUiThread(new PersonalInfoLogoutRunnable(this));
                return;
            }

            if (!EMChatManager.getInstance().
                    updateCurrentUserNick(UnboundedApplication.currentUserNick.trim())) {
                // Update nick name failed, just ignore this step and continue.
                Log.e("LoginActivity", "update current user nick fail");
            }

            // Dismissing is skipped when the fragment is detached, the activity is finishing or
            // the dialog is no longer showing.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() &&
                    progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The token is written on both the success and failure paths, so it always holds the
            // username of the last attempted login.
            if (userInfo == null) {
                AppPrefs.getInstance(fragment.getActivity())
                        .getUserInfo()
                        .setToken(username);
            } else {
                userInfo.setToken(username);
            }
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        if (fragment.isLoggingIn) {
            fragment.getActivity().runOnUiThread(new PersonalInfoLoginFailureRunnable(this, message));
        }
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
