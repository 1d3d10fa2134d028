/*
 * Sets up the platform-message screen: a top-bar back button that finishes the activity, the
 * title, a message list, and a pull-to-refresh container. saveContacts runs before initViews, and
 * initViews looks up every view after setContentView, so findViewById can resolve them from the
 * layout.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

public class PlatformMessageActivity extends BaseActivity implements
		View.OnClickListener {
	
	private SwipeRefreshLayout refreshLayout;
	private ListView messageList;
	private TextView titleView;
	private Button backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_platform_message);
		saveContacts();
		initViews();
	}
	
	private void saveContacts() {
		
		
	}
	
	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.body_chat_sys_msg);
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
		// The listener is given this activity, so refresh gestures are handled with a reference to
		// this screen.
		refreshLayout.setOnRefreshListener(new PlatformMessageRefreshListener(this));
		
		messageList = (ListView) findViewById(R.id.mListViewMsgs);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		// Clicks from any other view fall through here and are ignored.
		default:
			break;
		}
	}
}
