/*
 * Password recovery screen: the user enters a phone number, requests a code, then types the code
 * and moves on to NBSetPasswordActivity. Requesting a code disables the button and starts a
 * 60-second ForgetPwdCountDownTimer while the SendCodeRequest is prepared. The captcha field must
 * be set before Next is accepted. Next checks the phone format, then compares a hash of the phone,
 * the typed code and the captcha's image value against the captcha's code. The set-password page
 * is opened for result 1200, and a RESULT_OK from it closes this page too.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Captcha;

import velvalia.obfuscated.SendCodeRequest;
import velvalia.obfuscated.CryptoUtils;

/**
 * Activity for forget password detail
 */
public class NBForgetPwdActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	
	private EditText accountEdit;
	private EditText captchaEdit;
	Button captchaButton;
	private Button nextButton;

	/**
	 * Sent to NBSetPasswordActivity as the type extra.
	 */
	private int pageType = 2;
	
	private SendCodeRequest captchaSender;
	/**
	 * While this is null, Next shows an error toast and goes no further.
	 */
	Captcha captcha;

	private CountDownTimer countDownTimer;
	
	/**
	 * Check that the phone number is filled in and well formed.
	 */
	private boolean validatePhone(EditText etPhone) {
		boolean ret = false;
		// A null field, an empty number, or a number rejected by CryptoUtils.isPhoneNumber gives
		// false; the last two also show a toast.
		if(etPhone != null) {
			String phone = etPhone.getText().toString();
			if(TextUtils.isEmpty(phone)) {
				showToast(R.string.account_note_empty);
			} else if(CryptoUtils.isPhoneNumber(phone)) {
				ret = true;
			} else {
				showToast(R.string.account_note_right_format);
			}
		}
		return ret;
	}
	
	/**
	 * Check the entered captcha against the one received for the phone number.
	 */
	private boolean isCaptchaValid(EditText etPhone, EditText etCaptcha, Captcha captcha) {
		boolean ret = false;
		// Any null argument, or an empty phone or code, gives false.
		if(etPhone != null && etCaptcha != null && captcha != null) {
			String phone = etPhone.getText().toString();
			
			if(TextUtils.isEmpty(phone)) {
				showToast("请输入手机号");
				return ret;
			}

			String captchi = etCaptcha.getText().toString();
			
			if(TextUtils.isEmpty(captchi)) {
				showToast("请输入验证码");
				return ret;
			}
			
			// Builds phone + typed code + captcha image value and hashes the result. For example,
			// phone 123, code 45 and image value x give the string 12345x, whose hash must equal
			// getCaptchaCode.
			StringBuilder sb=new StringBuilder(phone);
			sb.append(captchi);
			sb.append(captcha.getCaptchaImage());
			String genStr = sb.toString();
			String genCode = CryptoUtils.hash(genStr);
			
			if(genCode.equals(captcha.getCaptchaCode())) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Action for next step button
	 */
	private void onNextStep(EditText etPhone, EditText etCaptcha, Captcha captcha) {
		// validatePhone already shows its own toast on failure, so a bad number produces two
		// toasts.
		if(!validatePhone(etPhone)) {
			showToast(R.string.account_get_widget);
			return;
		}
		
		if(!isCaptchaValid(etPhone, etCaptcha, captcha)) {
			showToast(R.string.account_verify_captcha_fail);
			return;
		}
		
		this.gotoSetPassword();
	}
	
	/**
	 * Request a captcha code for the phone number.
	 * @param phone the phone number
	 */
	private void requestCaptcha(String phone) {
		if(TextUtils.isEmpty(phone)) {
			showError(R.string.account_register, R.string.register_empty_account);
		} else {
			// The button stays disabled until resetCaptchaButton re-enables it.
			this.captchaButton.setEnabled(false);
			this.captchaButton.setTextColor(getResources().getColor(R.color.personal_info_item_color));
			//增加重新计时60s
			this.countDownTimer.start();
			this.captchaSender.setIdentifier(phone);
			this.captchaSender.prepareParams();
		}
	}

	/**
	 * Create the countdown timer and the captcha request.
	 */
	private void saveContacts() {
		// A 60000 ms countdown that ticks every 1000 ms.
		this.countDownTimer = new ForgetPwdCountDownTimer(this, 60*1000L, 1000L);
		this.captchaSender = new SendCodeRequest(false, new ForgetPwdCaptchaCallback(this), true);
	}
	
	/**
	 * Init view
	 */
	private void initViews() {
		
		this.titleView = (TextView) this.findViewById(R.id.mTextViewTitle);
		this.titleView.setText(R.string.account_forget_pwd);
		
		this.backButton = (ImageButton) this.findViewById(R.id.mImgBtnBack);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(this);
		
		this.nextButton = (Button) this.findViewById(R.id.mBtnNext);
		this.nextButton.setOnClickListener(this);
		
		this.accountEdit = (EditText)this.findViewById(R.id.mEditTextAccount);
		
		this.captchaEdit = (EditText) this.findViewById(R.id.mEditTextCaptcha);
		this.captchaButton = (Button) this.findViewById(R.id.mBtnGetCaptcha);
		this.captchaButton.setOnClickListener(this);
	}
	
	/**
	 * call setPassword
	 */
	private void gotoSetPassword(){
		Intent intent = new Intent(this, NBSetPasswordActivity.class);
		intent.putExtra("account", accountEdit.getText().toString());
		intent.putExtra("captcha", captchaEdit.getText().toString());
		intent.putExtra("type", pageType);
		intent.putExtra("is_find_back", "yes");
		// Request code 1200 is matched in onActivityResult.
		this.startActivityForResult(intent, 1200);
	}
	
	/**
	 * Undoes requestCaptcha: stops the countdown and restores the button's enabled state, color
	 * and label.
	 */
	final void resetCaptchaButton() {
		this.countDownTimer.cancel();
		this.captchaButton.setEnabled(true);
		this.captchaButton.setTextColor(getResources().getColor(R.color.nbBaseColor));
		this.captchaButton.setText(getResources().getString(R.string.register_get_captcha));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		case 1200: {
			if (resultCode == RESULT_OK) {
				finish();
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mBtnNext:
			// A null captcha leaves nothing to compare the typed code against.
			if(this.captcha == null) {
				this.showToast("获取验证码失败！请Debug");
				break;
			}
			this.onNextStep(this.accountEdit, this.captchaEdit, this.captcha);
			break;
		case R.id.mImgBtnBack:
			this.finish();
			break;
		case R.id.mBtnGetCaptcha:
			// An empty number is refused here, before requestCaptcha disables the button or starts
			// the timer.
			String phoneString = accountEdit.getText().toString();
			if (TextUtils.isEmpty(phoneString)) {
				showError("获取验证码", "请先输入手机号");
				break;
			}
			
			this.requestCaptcha(phoneString);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nb_activity_forget_pwd);
		this.saveContacts();
		this.initViews();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so it does not keep ticking against a destroyed page.
		this.countDownTimer.cancel();
		super.onDestroy();
	}
}
