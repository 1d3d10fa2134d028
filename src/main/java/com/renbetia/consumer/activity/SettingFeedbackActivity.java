/*
 * Collects free-text feedback and submits it for the signed-in user. The request object is built
 * in onCreate before the views are bound, and the commit button fills it with the user's id, token
 * and the entered text and sends it.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import obtevo.nblibrary.model.UserInfo;
import com.renbetia.consumeriw.R;

import velvalia.obfuscated.AppDataStore;
import velvalia.obfuscated.SubmitFeedbackRequest;

public class SettingFeedbackActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private TextView titleView;

	private EditText feedbackInput;
	private Button commitButton;
	private SubmitFeedbackRequest feedbackRequest;

	private UserInfo currentUser;

	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.setting_opinion);

		feedbackInput = (EditText) findViewById(R.id.mEditTextFeedbackContent);

		commitButton = (Button) findViewById(R.id.mBtnFeedbackCommit);
		commitButton.setOnClickListener(this);
	}

	/**
	 * Fills the single shared request and sends it; replies go to FeedbackCallback.
	 */
	private void submitFeedback(String memberId, String key, String content) {
		feedbackRequest.setMemberId(memberId);
		feedbackRequest.setKey(key);
		feedbackRequest.setContent(content);
		feedbackRequest.prepareParams();
	}

	private void saveContacts()
	{
		feedbackRequest = new SubmitFeedbackRequest(new FeedbackCallback(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		case R.id.mBtnFeedbackCommit:
			String content = feedbackInput.getText().toString();

			// Only a truly empty field is rejected; text made only of spaces counts as content and
			// is sent.
			if (TextUtils.isEmpty(content)) {
				showError(R.string.setting_feedback_title, R.string.setting_feedback_content_hint);
			} else {
				// The user comes from AppDataStore; with no stored user the screen hands off to
				// logout2 instead of submitting.
				currentUser = AppDataStore.getInstance(this).getUserInfo();
				if (null != currentUser) {
					submitFeedback(String.valueOf(currentUser.getUserId()), currentUser.getToken(), content);
				} else {
					logout2();
				}
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_feedback);

		// The request is created before the views so that a commit tap always finds it.
		saveContacts();
		initViews();
	}

}
