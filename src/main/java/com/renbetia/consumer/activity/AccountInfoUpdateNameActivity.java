/*
 * Shows a screen with an editable field filled from the stored user's name, under a titled top bar
 * whose back button closes the screen. Both buttons send clicks to onClick, which acts only on the
 * back button's id.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

public class AccountInfoUpdateNameActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private TextView titleView;
	private EditText nameInput;
	private Button updateButton;

	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.personal_info_change_user_name);

		// The user is read from the base class each time the screen is created, so the field
		// starts with the name stored at that moment.
		UserInfo userInfo = getUserInfo();
		
		nameInput = (EditText) findViewById(R.id.mEditTextUserName);
		nameInput.setText(userInfo.getName());
		updateButton = (Button) findViewById(R.id.mBtnUpdateUserName);
		updateButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info_update_username);
		initViews();
	}

}
