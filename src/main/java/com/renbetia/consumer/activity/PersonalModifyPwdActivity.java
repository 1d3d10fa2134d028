/*
 * Hosts the change-password screen as pages in a ViewPager, with a sliding tab strip above them to
 * switch between pages. saveContacts wires everything after the layout is set. The
 * PersonalModifyPwdPagerAdapter is attached to the pager before setViewPager links the strip to
 * it, so the strip sees a pager that already has its pages. The top-bar back button only finishes
 * the activity.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.widget.PagerSlidingTabStrip;
import com.renbetia.consumeriw.R;

public class PersonalModifyPwdActivity extends BaseActivity implements
		View.OnClickListener {
	
	private ViewPager pwdPager;
	private PersonalModifyPwdPagerAdapter pwdPagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	private Button backButton;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_modify_pwd);
		saveContacts();
	}
	
	private void saveContacts() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.personal_info_modify_pwd);
		
		pwdPagerAdapter = new PersonalModifyPwdPagerAdapter(this, null);
		pwdPager = (ViewPager) findViewById(R.id.mViewPagerUpdatePwd);
		pwdPager.setAdapter(pwdPagerAdapter);
		
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.mViewPagerHeader);
		tabStrip.setViewPager(pwdPager);
		// Text color and size are applied after setViewPager, so they style the tabs the strip has
		// already been linked to.
		tabStrip.setTextColorResource(R.color.personal_info_item_color);
		// getDimensionPixelSize turns the dimension into whole pixels, so the strip receives a
		// pixel value rather than a density-independent one.
		tabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.middle_text_size));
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
