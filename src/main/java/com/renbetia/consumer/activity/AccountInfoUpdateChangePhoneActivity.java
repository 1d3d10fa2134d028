/*
 * Lets the user request a verification code for a new phone number, then checks the new number and
 * entered code before storing the code in a Captcha object. onCreate first loads the user through
 * saveContacts. When no user is found, logout2 is called, the timer and request are not created,
 * and initViews is skipped, so no click handlers are wired. Requesting a code starts a 60-second
 * countdown and passes the number to the CaptchaRequest. onDestroy cancels the countdown.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import obtevo.nblibrary.model.Captcha;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.CaptchaRequest;

public class AccountInfoUpdateChangePhoneActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private TextView titleView;
	private TextView currentPhoneView;
	private EditText newPhoneInput;
	private EditText captchaInput;
	Button captchaButton;
	CountDownTimer captchaTimer;
	private Button commitButton;
	private UserInfo userInfo;
	private CaptchaRequest phoneVerifier;
	Captcha captcha;

	/**
	 * Creates the countdown (60000 ms total with 1000 ms ticks, so 60 ticks) and the code request
	 * only when a user exists. requestCaptcha relies on both objects.
	 */
	private void saveContacts() {

		userInfo = getUserInfo();

		if (null == userInfo) {
			logout2();
			
		} else {
			captchaTimer = new AccountChangePhoneCountdown(this, 60000, 1000);
			phoneVerifier = new CaptchaRequest(false, new PhoneCaptchaCallback(this));

		}
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.personal_info_change_phone);
		currentPhoneView = (TextView) findViewById(R.id.mTextViewTelephone);
		currentPhoneView.setText(userInfo.getName());
		newPhoneInput = (EditText) findViewById(R.id.mEdiTextNewTelPhone);
		captchaInput = (EditText) findViewById(R.id.mEditTextCaptcha);
		captchaButton = (Button) findViewById(R.id.mBtnGetCaptcha);
		captchaButton.setOnClickListener(this);
		commitButton = (Button) findViewById(R.id.mBtnCommit);
		commitButton.setOnClickListener(this);
	}

	/**
	 * An empty number shows a hint and returns before the timer starts, so the button stays
	 * enabled. Otherwise the countdown starts and the button is disabled and blanked, which blocks
	 * repeat taps.
	 */
	private void requestCaptcha(String phone) {
		if (TextUtils.isEmpty(phone)) {
			showToast(R.string.personal_info_change_phone_new);
			return;
		}
		captchaTimer.start();
		captchaButton.setEnabled(false);
		captchaButton.setText("");
		// The account is set before prepareParams, so the request is prepared with this number.
		phoneVerifier.setAccount(phone);
		phoneVerifier.prepareParams();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		case R.id.mBtnGetCaptcha:
			requestCaptcha(newPhoneInput.getText().toString());
			break;
		case R.id.mBtnCommit:
			// The checks run in order: empty new number, empty code, then a new number equal to
			// the displayed current one. The first failure shows its toast and returns. Example:
			// current "A", new "A", code "1234" passes the first two checks and fails only the
			// third.
			String telOld = currentPhoneView.getText().toString();
			String telNew = newPhoneInput.getText().toString();
			if (TextUtils.isEmpty(telNew)) {
				showToast(R.string.personal_info_change_phone_new);
				return;
			}
			if (TextUtils.isEmpty(captchaInput.getText().toString())) {
				showToast(R.string.personal_info_change_phone_capcha);
				return;
			}
			if (telOld.equals(telNew)) {
				showToast(R.string.personal_info_change_phone_error);
				return;
			}
			// The captcha object is created only on the first commit. Every commit stores the code
			// currently entered.
			if (null == captcha) {
				captcha = new Captcha();
			}
			captcha.setCaptchaCode(captchaInput.getText().toString());

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_info_update_phone);
		saveContacts();
		if (null != userInfo) {
			initViews();
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is null when saveContacts found no user, so it is checked first. Cancelling it
		// stops ticks after the activity is destroyed.
		if (captchaTimer != null) {
			captchaTimer.cancel();
		}
		super.onDestroy();
	}

}
