/*
 * Shows the signed-in user's account screen: it fills two labels from the stored user info and
 * sends taps on the two rows to the name-edit and phone-change screens, while the top-bar back
 * button closes the screen. onCreate sets the layout before initViews, because every view lookup
 * reads from that layout.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import obtevo.nblibrary.model.UserInfo;
import com.renbetia.consumeriw.R;

import velvalia.obfuscated.AppDataStore;

public class AccountInfoUpdateActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private TextView titleView;
	private RelativeLayout accountNameLayout;
	private RelativeLayout accountPhoneLayout;
	private TextView accountNameView;
	private TextView accountPhoneView;

	/**
	 * Finds each view and routes its clicks to this activity's onClick. The user info is read only
	 * here, during onCreate, so changes made on the child screens appear only after this activity
	 * is created again.
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.personal_info_edit);
		accountNameLayout = (RelativeLayout) findViewById(R.id.mRLayoutAccountName);
		accountNameLayout.setOnClickListener(this);
		accountPhoneLayout = (RelativeLayout) findViewById(R.id.mRLayoutAccountPhone);
		accountPhoneLayout.setOnClickListener(this);
		accountNameView = (TextView) findViewById(R.id.mTextViewAccountNameKey);
		accountPhoneView = (TextView) findViewById(R.id.mTextViewAccountPhone);
		UserInfo user = AppDataStore.getInstance(getApplicationContext()).getUserInfo();
		accountNameView.setText(user.getName());
		accountPhoneView.setText(user.getName());
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. Only the three views wired in initViews reach this
		// method, and any other id is ignored.
		switch (v.getId()) {
		case R.id.mRLayoutAccountName:
			Intent nameIntent = new Intent(this, AccountInfoUpdateNameActivity.class);
			startActivity(nameIntent);
			break;
		case R.id.mRLayoutAccountPhone:
			Intent phoneIntent = new Intent(this, AccountInfoUpdateChangePhoneActivity.class);
			startActivity(phoneIntent);
			break;
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info_update);
		initViews();
	}

}
