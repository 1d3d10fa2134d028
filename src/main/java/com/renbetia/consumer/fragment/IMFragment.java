/*
 * Hosts the messaging tab. It places a new ChatSystemMsgFragment in the body container, lets a
 * radio group switch tabs through IMTabCheckListener, and shows a login panel when no user is
 * stored. When the fragment is shown with a stored user but an empty chat id, it calls login2,
 * then rechecks the panel. The fragment instance is retained when the activity is recreated.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.UnboundedApplication;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;

public class IMFragment extends Fragment {

	FragmentManager fragmentManager;

	ChatSystemMsgFragment systemMsgFragment;
	ChatAllHistoryFragment allHistoryFragment;
	ChatMainFragment mainFragment;

	private RadioGroup radioGroup;

	private Button registerButton;
	private Button loginButton;

	private UserInfo userInfo;

	private RelativeLayout loginLayout;

	/**
	 * Rereads the stored user; the login panel is visible only when there is none. It needs
	 * loginLayout, so it must run after initViews finds that view.
	 */
	private void updateLoginState() {
		userInfo = AppPrefs.getInstance(getActivity()).getUserInfo();
		if (userInfo == null) {
			loginLayout.setVisibility(View.VISIBLE);
		} else {
			loginLayout.setVisibility(View.GONE);
		}
	}

	private void initViews(View view) {
		fragmentManager = getActivity().getSupportFragmentManager();
		// Uses the activity's fragment manager rather than a child manager, so the body fragment
		// joins the activity's back stack.
		FragmentTransaction fragT = fragmentManager.beginTransaction();

		// New instances are made on every view creation, but only the system message fragment is
		// placed here.
		systemMsgFragment = new ChatSystemMsgFragment();
		allHistoryFragment = new ChatAllHistoryFragment();
		mainFragment = new ChatMainFragment();

		fragT.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);

		systemMsgFragment.setHiddenFlag(false);
		
		fragT.replace(R.id.mFLayoutBody, systemMsgFragment);
		fragT.addToBackStack(ChatSystemMsgFragment.class.getSimpleName());
		// commitAllowingStateLoss lets the commit run even after the activity has saved its state;
		// the change is then not kept if that state is restored.
		fragT.commitAllowingStateLoss();

		radioGroup = (RadioGroup) view.findViewById(R.id.mRadioGroup);
		radioGroup.setOnCheckedChangeListener(new IMTabCheckListener(this));

		registerButton = (Button) view.findViewById(R.id.mBtnRegister);
		registerButton.setOnClickListener(new IMFragmentNoOpClickListener(this));

		loginButton = (Button) view.findViewById(R.id.mBtnLogin);
		loginButton.setOnClickListener(new IMFragmentBackClickListener(this));

		loginLayout = (RelativeLayout) view.findViewById(R.id.mRLayoutLogin);

		// Called last, after loginLayout has been assigned.
		updateLoginState();

	}

	private boolean isLoggedIn() {
		return !TextUtils.isEmpty(UnboundedApplication.getInstance().getHxId());
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Only this request code refreshes the login panel.
		case 0x03f2:
			updateLoginState();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment instance and its fields survive activity re-creation; the view and child
		// fragments are still rebuilt in onViewCreated.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_communication, container, false/* do not attach to root */);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		BaseActivity activity = (BaseActivity) this.getActivity();
		if (activity == null) {
			return;
		}
		userInfo = AppPrefs.getInstance(getActivity()).getUserInfo();

		// A stored user with an empty chat id triggers login2 with that user's token and session
		// id.
		if (!hidden) {
			if (userInfo != null) {
				if (!isLoggedIn()) {
					activity.login2(userInfo.getToken(), userInfo.getSessionId(), userInfo);
				}
			}
		}

		if (!hidden) {
			updateLoginState();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}
}
