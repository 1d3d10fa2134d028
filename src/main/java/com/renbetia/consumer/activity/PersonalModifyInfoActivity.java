/*
 * Shows the edit-profile layout with its title set and a top-bar back button that finishes the
 * activity. The views are looked up in saveContacts, so it must run after setContentView, or
 * findViewById would find nothing.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

public class PersonalModifyInfoActivity extends BaseActivity implements
		View.OnClickListener {
	
	private Button backButton;
	private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_modify_info);
		saveContacts();
	}

	private void saveContacts() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.personal_info_edit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		}
	}
}
